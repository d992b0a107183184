package app.network

import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import app.monitor.StyleBuilder
import app.monitor.StyleKeys
import app.monitor.StyleValue
import app.monitor.TextStyles

/** Shared one-argument function; [tag] selects the body, [id] is the captured string. */
class DaoQueryLambda(val id: String, val tag: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.tag) {
            0, 1 -> {
                return (value as Map<*, *>).values.firstOrNull() == id
            }
            2 -> {
                TextStyles.applyFont(value as StyleBuilder, id)
                return Unit
            }
            3 -> {
                val styleBuilder = value as StyleBuilder
                TextStyles.applyFont(styleBuilder, id)
                TextStyles.applySize(styleBuilder, 5)
                return Unit
            }
            4 -> {
                val styleBuilder = value as StyleBuilder
                styleBuilder.set(StyleKeys.fontFamily, id)
                styleBuilder.set(StyleKeys.letterSpacing, 0.0f)
                return Unit
            }
            5 -> {
                val styleBuilder2 = value as StyleBuilder
                styleBuilder2.set(StyleKeys.textDecoration, StyleValue())
                styleBuilder2.set(StyleKeys.fontFamily, id)
                return Unit
            }
            6 -> {
                val styleBuilder = value as StyleBuilder
                TextStyles.applyFont(styleBuilder, id)
                TextStyles.applySize(styleBuilder, 5)
                return Unit
            }
            7 -> {
                return DependencyDao_Impl.c(id, value as SQLiteConnection)
            }
            8 -> {
                return DependencyDao_Impl.a(id, value as SQLiteConnection)
            }
            9 -> {
                return DependencyDao_Impl.d(id, value as SQLiteConnection)
            }
            10 -> {
                return DependencyDao_Impl.e(id, value as SQLiteConnection)
            }
            11 -> {
                return PreferenceDao_Impl.b(id, value as SQLiteConnection)
            }
            12 -> {
                return PreferenceDao_Impl.a(id, value as SQLiteConnection)
            }
            13 -> {
                return SystemIdInfoDao_Impl.b(id, value as SQLiteConnection)
            }
            14 -> {
                return WorkNameDao_Impl.b(id, value as SQLiteConnection)
            }
            15 -> {
                return WorkNameDao_Impl.a(id, value as SQLiteConnection)
            }
            16 -> {
                return WorkProgressDao_Impl.b(id, value as SQLiteConnection)
            }
            17 -> {
                return WorkProgressDao_Impl.a(id, value as SQLiteConnection)
            }
            18 -> {
                return WorkSpecDao_Impl.O(id, value as SQLiteConnection)
            }
            19 -> {
                return WorkSpecDao_Impl.F(id, value as SQLiteConnection)
            }
            20 -> {
                return WorkSpecDao_Impl.e(id, value as SQLiteConnection)
            }
            21 -> {
                return WorkSpecDao_Impl.p(id, value as SQLiteConnection)
            }
            22 -> {
                return WorkSpecDao_Impl.j(id, value as SQLiteConnection)
            }
            23 -> {
                return WorkSpecDao_Impl.U(id, value as SQLiteConnection)
            }
            24 -> {
                return WorkSpecDao_Impl.T(id, value as SQLiteConnection)
            }
            25 -> {
                return WorkSpecDao_Impl.r(id, value as SQLiteConnection)
            }
            26 -> {
                return WorkSpecDao_Impl.o(id, value as SQLiteConnection)
            }
            27 -> {
                return WorkSpecDao_Impl.D(id, value as SQLiteConnection)
            }
            28 -> {
                return WorkSpecDao_Impl.h(id, value as SQLiteConnection)
            }
            else -> {
                return WorkSpecDao_Impl.u(id, value as SQLiteConnection)
            }
        }
    }
}
