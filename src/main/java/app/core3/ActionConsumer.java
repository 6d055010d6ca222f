/*
 * Adapts a Kotlin one-argument function to the Consumer interface, and a type code chosen at
 * construction decides how each incoming item is unpacked before the function is called.
 */
package app.core3;

import ui.binding.TextViewAfterTextChangeEvent;

import app.util.functional.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
    public final int type;
    public final Function1 action;

    @Override
    public final void accept(Object item) {
        // Type 0 expects Boolean items, and every other type code expects a text-change event.
        switch (this.type) {
            case 0: {
                Function1 function = this.action;
                Boolean value = (Boolean) item;
                Intrinsics.checkNotNullParameter(function, "$action");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                function.invoke(value);
                return;
            }
            default: {
                Function1 function = this.action;
                TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) item;
                Intrinsics.checkNotNullParameter(function, "$action");
                // String.valueOf turns a null editable into the text "null", so the function
                // always receives a non-null String; an editable holding "cat" passes "cat".
                function.invoke(String.valueOf(event.getEditable()));
                return;
            }
        }
    }

    public ActionConsumer(Function1 action, int type) {
        this.type = type;
        this.action = action;
    }
}
