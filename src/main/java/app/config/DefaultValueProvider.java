/*
 * Produces a value for an integer id: invoke() switches on providerId and returns list or map
 * serializers, shared constants, fresh objects, a random UUID or a main-thread Handler, or throws.
 * Ids 22 and 23 always throw. Any id outside 0 to 28 falls to the default branch. The second
 * constructor ignores its argument and fixes the id at 21, which builds a descriptor for
 * kotlin.Unit.
 */
package app.config;

import M7.a_2;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class DefaultValueProvider implements r7.a_2 {
  /**
   * Set once in a constructor; invoke() reads it on every call.
   */
  public final int providerId;


  public DefaultValueProvider(int id) {
    this.providerId = id;
  }
  
  @Override
  public final Object invoke() {
      switch (providerId) {
          case 0 : {
              // Ids 0, 2 and 4 pass their element serializer through E5.d_2.C before Q7.c_2 wraps
              // it. Ids 1 and 5 hand ConfigSerializerA7 in directly.
              a_2 serializer = TabSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 1 : {
              // Ids 1 and 5 build identical values independently, so changing one case leaves the
              // other as it was.
              ConfigSerializerA7 serializer = ConfigSerializerA7.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(serializer);
              return listSerializer;
          }
          case 2 : {
              a_2 serializer = TopAppBarDataSerializer.instance;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 3 : {
              Q7.a0_2 serializer = Q7.a0_2.a;
              // The same serializer object is passed, via E5.d_2.C, as both constructor arguments.
              Q7.E_2 mapSerializer = new Q7.E_2(E5.d_2.C(serializer), E5.d_2.C(serializer));
              return mapSerializer;
          }
          case 4 : {
              a_2 serializer = TopAppBarMappingSerializer.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(E5.d_2.C(serializer));
              return listSerializer;
          }
          case 5 : {
              ConfigSerializerA7 serializer = ConfigSerializerA7.INSTANCE;
              Q7.c_2 listSerializer = new Q7.c_2(serializer);
              return listSerializer;
          }
          case 6 : {
              // Id 6 returns null, so callers must accept null for it.
              R.t_2 value = M.b_2.a;
              return null;
          }
          case 7 : {
              Object value = M.a_2.a;
              return value;
          }
          case 8 : {
              Object value = M6.c_2.a();
              return value;
          }
          case 9 : {
              // Builds a new value on each call from the fixed arguments.
              Object colors = O.u_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                      0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1,
                      65535);
              return colors;
          }
          case 10 : {
              R.W0_2 value = O.u_2.a;
              // Ids 10 and 11 return TRUE and id 13 returns FALSE; the field read before each one
              // does not affect the result.
              Boolean result = Boolean.TRUE;
              return result;
          }
          case 11 : {
              G0.k value = O.K_2.a;
              Boolean result = Boolean.TRUE;
              return result;
          }
          case 12 : {
              // Ids 12 and 18 each build a new d1.f_2, with 48 and 0 respectively.
              d1.f_2 value = new d1.f_2(48);
              return value;
          }
          case 13 : {
              R.W0_2 value = O.M_2.a;
              Boolean result = Boolean.FALSE;
              return result;
          }
          case 14 : {
              Object value = O.w0_2.a;
              return value;
          }
          case 15 : {
              // A new random UUID on each call, so two invoke() calls for id 15 give different
              // values.
              UUID result = UUID.randomUUID();
              return result;
          }
          case 16 : {
              O.F0_2 value = new O.F0_2();
              return value;
          }
          case 17 : {
              O.T0_2 value = new O.T0_2();
              return value;
          }
          case 18 : {
              d1.f_2 value = new d1.f_2(0);
              return value;
          }
          case 19 : {
              Object value = Q.A_2.a;
              return value;
          }
          case 20 : {
              O.w1_2 value = new O.w1_2(null, 32767);
              return value;
          }
          case 21 : {
              O7.j kind = O7.j.p;
              O7.f_2[] descriptors = new O7.f_2[0];
              // The name and kind are constants, so both guards depend only on z7.i_2.M and
              // O7.j.p.equals for these fixed inputs. When they pass, the descriptor gets an empty
              // descriptor array and the builder's b size.
              if (z7.i_2.M("kotlin.Unit")) {
              throw new IllegalArgumentException("Blank serial names are prohibited");
              }
              if (!kind.equals(O7.j.m)) {
              O7.a_2 builder = new O7.a_2("kotlin.Unit");
              int size = builder.b.size();
              return new O7.g("kotlin.Unit", kind, size, d7.k.y0(descriptors), builder);
              } else {
              throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
              }
          }
          case 22 : {
              // Id 22 never returns: R.l_2.b runs and then C7.s_2 is thrown.
              R.l_2.b("Unexpected call to default provider");
              throw new C7.s_2(0);
          }
          case 23 : {
              throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
          }
          case 24 : {
              // Ids 24 to 28 each return the static b field of a different R7 class.
              Object value = R7.D_2.b;
              return value;
          }
          case 25 : {
              Object value = R7.w_2.b;
              return value;
          }
          case 26 : {
              Object value = R7.t_2.b;
              return value;
          }
          case 27 : {
              Object value = R7.A_2.b;
              return value;
          }
          case 28 : {
              Object value = R7.g.b;
              return value;
          }
          default: {
              // Any unmatched id, including negatives, gets a new main-looper Handler on each
              // call.
              Handler handler = new Handler(Looper.getMainLooper());
              return handler;
          }
      }
  }

  /**
   * The marker argument is ignored; the id is always 21.
   */
  public DefaultValueProvider(Q7.M_2 marker) {
    this.providerId = 21;
  }
}
