/*
 * ActionHandler is a one-argument function whose behaviour is fixed by an integer kind, with three
 * untyped slots holding the inputs that kind casts back. Kind 1 handles a page-load progress
 * value: at exactly 100 it matches the web view's url against the bottom navigation items, then
 * sets the selected index, footer visibility and title. Kind 4 passes a holder's url to a callback
 * and then runs an action. Other kinds do nothing, and every call returns Unit.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.config.UrlHolder
import app.network.WebPageState
import java.util.regex.Pattern

class ActionHandler : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // Callers must fill the slots with the types their kind casts to, or invoke throws a
        // ClassCastException.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores the callback in second and the action in third, which is the order the kind 4 branch
     * reads them back in.
     */
    constructor(holder: UrlHolder, action: () -> Unit, callback: (String) -> Unit) {
        kind = 4
        first = holder
        second = callback
        third = action
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val state = first as WebPageState
                val selected = second as MutableIntState
                val title = third as MutableState<String>
                // Only a progress of exactly 100 does anything; null or any other value leaves the
                // states untouched.
                val newProgress = value as Int?
                if (newProgress == 100) {
                    val view = state.webView
                    val footer = state.footer
                    if (view != null) {
                        val url = view.url
                        if (url != null) {
                            val footerItems = state.appConfig?.bottomNavigation?.items
                            var checks = arrayListOf<String>()
                            var menus = arrayListOf<HashMap<String, String>>()
                            footerItems?.forEach {
                                // One entry is added per item, even a null item, so checks and
                                // menus stay index-aligned with footerItems.
                                checks.add(it?.regEx.toString())
                                menus.add(HashMap<String, String>().apply {
                                    it?.mapping?.forEach {
                                        // Mappings missing a link or type are skipped, and a
                                        // duplicate link keeps the last type.
                                        if (it?.link != null && it?.type != null)
                                            put(it.link, it.type)
                                    }
                                })
                            }

                            // index of the first item whose url mapping or pattern matches, else -1
                            selected.intValue = checks.foldIndexed(-1) check@{ index, acc, it ->
                                if (acc != -1) return@check acc
                                var pattern = Pattern.compile(it, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                                if (menus.isNotEmpty()) {
                                    menus[index].keys.forEach { key ->
                                        if (menus[index][key] == "exact")
                                            if (url == key) {
                                                return@check index
                                            }
                                        if (menus[index][key] == "start")
                                            if (url.startsWith(key)) {
                                                return@check index
                                            }
                                    }
                                }
                                if (pattern.matcher(url).matches()) {
                                    println("the check is current " + index)
                                    return@check index
                                }
                                return@check acc
                            }

                            footer.value = (selected.intValue != -1)
                            // The footer shows only when an item matched and footerFollowsUrl is
                            // set; the title then comes from the matched item.
                            if (selected.intValue != -1 && state.footerFollowsUrl) {
                                footer.value = true
                                title.value =
                                    state.appConfig?.bottomNavigation?.items!![selected.intValue]?.title!!
                            }
                            else footer.value = false
                        }
                    }
                }
            }

            4 -> {
                val holder = first as UrlHolder
                val action = third as () -> Unit
                val callback = second as (String) -> Unit
                val url = holder.url
                // A null url skips the callback, but the action still runs.
                if (url != null) {
                    callback(url)
                }

                action()
            }
        }
        return Unit
    }
}
