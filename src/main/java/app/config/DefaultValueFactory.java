/*
 * Builds one of a fixed set of serializer objects chosen by a numeric id. The id given at
 * construction picks an element serializer from this package, and each invoke call wraps it in a
 * new Q7.c_2, in some branches first passing it through E5.d_2.C. Because the id is final, one
 * instance always yields the same configuration. It still returns a fresh wrapper object on every
 * call, while the element serializer is the same static INSTANCE each time.
 */
package app.config;

import M7.a_2;

public final class DefaultValueFactory implements r7.a_2 {
  /**
   * Selects the branch taken in invoke; it is set once and never changes afterwards.
   */
  public final int factoryId;


  /**
   * Any int is accepted without a range check; ids outside 0 to 28, negatives included, fall
   * through to the default branch.
   */
  public DefaultValueFactory(int id) {
    this.factoryId = id;
  }
  
  /**
   * Takes no arguments; the result depends only on factoryId, and nothing is cached between calls.
   */
  @Override
  public final Object invoke() {
      // Two shapes occur. For example, id 0 wraps ConfigSerializerE2.INSTANCE directly in Q7.c_2,
      // while id 4 first passes ElementSerializer.INSTANCE through E5.d_2.C and wraps that result
      // instead.
      switch (factoryId) {
          // Ids 0 to 3 all use the direct shape, handing the element serializer to Q7.c_2 as is.
          case 0 : {
              ConfigSerializerE2 elementSerializer = ConfigSerializerE2.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 1 : {
              FloatingActionMenuMappingSerializer floatingActionMenuMappingSerializer = FloatingActionMenuMappingSerializer.instance;
              Q7.c_2 listSerializer = new Q7.c_2(floatingActionMenuMappingSerializer);
              return listSerializer;
          }
          case 2 : {
              FloatingActionMenuTabsSerializer floatingActionMenuTabsSerializer = FloatingActionMenuTabsSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(floatingActionMenuTabsSerializer);
              return listSerializer;
          }
          case 3 : {
              ConfigSerializerM0 elementSerializer = ConfigSerializerM0.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 4 : {
              ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
              // From here on, ids 4, 5, 6, 9, 14, 16 to 21, 24 to 26 and 28, plus the default,
              // pass the element through E5.d_2.C; the remaining ids wrap it directly.
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          case 5 : {
              ConfigSerializerC2 elementSerializer = ConfigSerializerC2.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          case 6 : {
              ConfigSerializerJ0 elementSerializer = ConfigSerializerJ0.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          case 7 : {
              ConfigSerializerB3 elementSerializer = ConfigSerializerB3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 8 : {
              ConfigSerializerY3 elementSerializer = ConfigSerializerY3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 9 : {
              // The local is typed as M7.a_2 rather than the concrete class, but the same INSTANCE
              // is passed on either way.
              a_2 serializer = ConfigSerializerH3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 10 : {
              ConfigSerializerT3 elementSerializer = ConfigSerializerT3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 11 : {
              MultiPurposeModalMappingDataSerializer multiPurposeModalMappingSerializer = MultiPurposeModalMappingDataSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(multiPurposeModalMappingSerializer);
              return listSerializer;
          }
          // Ids 12 and 13 build identical configurations, both wrapping
          // WindowUrlSerializer.INSTANCE directly.
          case 12 : {
              WindowUrlSerializer windowUrlSerializer = WindowUrlSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(windowUrlSerializer);
              return listSerializer;
          }
          case 13 : {
              WindowUrlSerializer windowUrlSerializer = WindowUrlSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(windowUrlSerializer);
              return listSerializer;
          }
          case 14 : {
              ConfigSerializerC4 elementSerializer = ConfigSerializerC4.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          case 15 : {
              SubMenuItemSerializer subMenuItemSerializer = SubMenuItemSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(subMenuItemSerializer);
              return listSerializer;
          }
          case 16 : {
              ConfigSerializerB5 elementSerializer = ConfigSerializerB5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          // Ids 17 and 18 build the same configuration as id 6: ConfigSerializerJ0.INSTANCE passed
          // through E5.d_2.C.
          case 17 : {
              a_2 serializer = ConfigSerializerJ0.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 18 : {
              a_2 serializer = ConfigSerializerJ0.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          // Same configuration as id 16: ConfigSerializerB5.INSTANCE passed through E5.d_2.C.
          case 19 : {
              a_2 serializer = ConfigSerializerB5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          // Same configuration as id 4: ElementSerializer.INSTANCE passed through E5.d_2.C.
          case 20 : {
              a_2 serializer = ElementSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 21 : {
              a_2 serializer = ConfigSerializerI5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 22 : {
              ConfigSerializerL5 elementSerializer = ConfigSerializerL5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 23 : {
              ConfigSerializerZ5 elementSerializer = ConfigSerializerZ5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 24 : {
              a_2 serializer = ConfigSerializerC5.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 25 : {
              a_2 serializer = ConfigSerializerE3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 26 : {
              a_2 serializer = SideNavItemSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 27 : {
              ConfigSerializerA4 elementSerializer = ConfigSerializerA4.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(elementSerializer);
              return listSerializer;
          }
          case 28 : {
              ConfigSerializerL6 elementSerializer = ConfigSerializerL6.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
          // Reached for every id not listed above, such as 29 or -1. It uses ConfigSerializerY3
          // through E5.d_2.C, unlike id 8, which wraps ConfigSerializerY3 directly.
          default: {
              ConfigSerializerY3 elementSerializer = ConfigSerializerY3.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(elementSerializer));
              return listSerializer;
          }
      }
  }
}
