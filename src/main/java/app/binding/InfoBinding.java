/*
 * Abstract binding that holds views as public final fields: a ConstraintLayout, an included
 * toolbar binding and four text views. The constructor fills each once from whatever its caller
 * maps, passes the component, root view and observed-field count straight to ViewDataBinding, and
 * adds no behaviour.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final ToolbarWhiteBinding toolbar;

    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;
    @NonNull
    public final AppCompatTextView textFourth;

    protected InfoBinding(
            Object bindingComponent,
            View view,
            int i,
            ConstraintLayout rootLayout,
            ToolbarWhiteBinding toolbarWhiteBinding,
            AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird,
            AppCompatTextView textFourth) {
        // i is the number of locally observed fields the base class tracks for this binding.
        super(bindingComponent, view, i);
        this.rootLayout = rootLayout;
        this.toolbar = toolbarWhiteBinding;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
