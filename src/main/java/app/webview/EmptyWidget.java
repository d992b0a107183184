/*
 * A WidgetBase subclass that adds no members of its own.
 */
package app.webview;

import app.widget.WidgetBase;

public final class EmptyWidget extends WidgetBase {
}
