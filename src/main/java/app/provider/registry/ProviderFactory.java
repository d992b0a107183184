/*
 * Produces one object per invoke call, chosen by the kind fixed at construction: provider lists
 * for kinds 0 and 1 (which Providers wraps in lazies), icon and default singletons, enum
 * name-to-value maps, zero points and extents, reflected SQLite methods, and new ListCodec
 * instances from kind 15 on, with any unlisted kind falling to the default. Kind 2 always throws,
 * kind 13 clears a status flag, and kind 14 yields null. Nothing is cached here, so allocating
 * kinds return a fresh object each call.
 */
package app.provider.registry;

import geometry.IntPoint;

import metrics.IntExtent;

import app.config.ElementSerializer;
import config.EntrySerializer;
import config.ItemSerializer;
import config.LinkSerializer;
import config.PageLoader;
import app.config.RuleSerializer;
import config.SettingSerializer;
import config.SourceSerializer;
import config.TagSerializer;
import app.config.UrlRedirectingSerializer;

import codec.ListCodec;
import codec.StringCodec;

import locals.LocalSlot;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import core.SyncLazy;
import core.UnitValue;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import sizing.MapSizing;

import functions.Producer;

import kinds.KindDefaults;
import kinds.LabeledKind;
import kinds.LabeledState;
import kinds.StateDefaults;

import services.ServiceProvider;

import bridges.BridgeProvider;

import util.ResultUtils;

import seq.SequenceOps;

import sqlite.SqliteReflection;

import status.StatusFlags;

import slots.LocalSlots;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class ProviderFactory implements Producer {
    /**
     * Read only by invoke's switch; final, so an instance never changes branch.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Shared by kinds 11 and 12; it stays null when a lookup fails, so callers of those kinds
        // must handle null.
        Method reflected = null;
        switch (this.kind) {
            case 0: {
                Iterator iterator;
                // Any Throwable while building the one-element provider array is rethrown as
                // ServiceConfigurationError with the original as cause.
                try {
                    iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator becomes a sequence, then a list passed through ResultUtils.freeze;
                // with one provider the list has one element.
                return ResultUtils.freeze(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
            }
            case 1: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new BridgeProvider[]{new BridgeProvider()}).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                return ResultUtils.freeze(SequenceOps.toList(SequenceOps.fromIterator(iterator)));
            }
            case 2:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3:
                return FontAwesome.a();
            case 4:
                return FontAwesome.INSTANCE;
            case 5: {
                LabeledKind[] values = LabeledKind.values();
                // Capacity from MapSizing.capacityFor the constant count is raised to at least 16,
                // so small enums still get a 16-slot map.
                int i0 = MapSizing.capacityFor(values.length);
                if (i0 < 16) {
                    i0 = 16;
                }
                // LinkedHashMap keeps values() order, so iteration follows declaration order; enum
                // names are unique, so no entry overwrites another.
                Map linkedHashMap = new LinkedHashMap(i0);
                for (LabeledKind entry : values) {
                    linkedHashMap.put(entry.name(), entry.value);
                }
                return linkedHashMap;
            }
            case 6:
                return KindDefaults.INSTANCE;
            case 7: {
                // Same construction as kind 5, over LabeledState instead of LabeledKind.
                LabeledState[] values2 = LabeledState.values();
                int i02 = MapSizing.capacityFor(values2.length);
                if (i02 < 16) {
                    i02 = 16;
                }
                Map linkedHashMap2 = new LinkedHashMap(i02);
                for (LabeledState entry : values2) {
                    linkedHashMap2.put(entry.name(), entry.value);
                }
                return linkedHashMap2;
            }
            case 8:
                return StateDefaults.INSTANCE;
            case 9:
                return new IntPoint(0, 0);
            case 10:
                return new IntExtent(0, 0);
            case 11:
                try {
                    // Looks up the declared getThreadSession method on SQLiteDatabase and calls
                    // setAccessible(true); any Throwable, such as a missing method, yields null
                    // instead of propagating.
                    reflected = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    reflected.setAccessible(true);
                } catch (Throwable th3) {
                    reflected = null;
                }
                return reflected;
            case 12:
                try {
                    // Takes the Method held by SqliteReflection.threadSessionMethod and looks up
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // its return type; a null method, null return type or any exception leaves the
                    // result null.
                    Method threadSession = (Method) ((SyncLazy) SqliteReflection.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            reflected = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th4) {
                }
                return reflected;
            case 13:
                // Side effect only: sets StatusFlags.active to false and returns
                // UnitValue.INSTANCE as a no-result marker.
                StatusFlags.active.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 14: {
                // Only reads the field; nothing is returned.
                LocalSlot slot = LocalSlots.DEFAULT;
                return null;
            }
            case 15:
                // Kinds 15 to 28 and the default each build a new ListCodec; some wrap the element
                // serializer in ResultUtils.optional first, the rest pass it directly.
                return new ListCodec(ResultUtils.optional(SettingSerializer.INSTANCE));
            case 16:
                return new ListCodec(ResultUtils.optional(RuleSerializer.INSTANCE));
            case 17:
                return new ListCodec(UrlRedirectingSerializer.instance);
            case 18:
                return new ListCodec(StringCodec.INSTANCE);
            case 19:
                return new ListCodec(PageLoader.INSTANCE);
            case 20:
                return new ListCodec(StringCodec.INSTANCE);
            case 21:
                return new ListCodec(TagSerializer.INSTANCE);
            case 22:
                return new ListCodec(StringCodec.INSTANCE);
            case 23:
                return new ListCodec(StringCodec.INSTANCE);
            case 24:
                return new ListCodec(LinkSerializer.INSTANCE);
            case 25:
                return new ListCodec(StringCodec.INSTANCE);
            case 26:
                return new ListCodec(SourceSerializer.INSTANCE);
            case 27:
                return new ListCodec(ResultUtils.optional(EntrySerializer.INSTANCE));
            case 28:
                return new ListCodec(ResultUtils.optional(ItemSerializer.INSTANCE));
            default:
                return new ListCodec(ResultUtils.optional(ElementSerializer.INSTANCE));
        }
    }
}
