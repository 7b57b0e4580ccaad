/*
 * Binds the views of layout apczlfmeda, whose root must be a ConstraintLayout, into final fields
 * so callers reach its thirteen child views without further lookups. bind finds each child by id
 * under the given root and stops with a NullPointerException that names the first missing id. Both
 * inflate overloads build the layout and then go through bind, and getRoot returns the root that
 * bind cast. The name-doubling helpers read only the class name and touch no view.
 */
package ui.cards.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidcalendar.projects.cloud.R;
import com.slider.control.view.SliderView;
import com.toggle.dye.switcher.widget.view.ToggleView;

import app.core.text.res.strings.MessagePrefixer;

import widget.button.action.ActionButton;

import rating.display.view.stars.RatingView;

/**
 * ViewBinding for apczlfmeda.xml
 */
public final class ConstraintLayoutBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    // ==================== 控件字段 ====================

    /** R.id.apcziesczy */
    @NonNull
    public final ActionButton primaryAction;

    /** R.id.apcziesetx */
    @NonNull
    public final ImageView iconImage;

    /** R.id.apcziesexk */
    @NonNull
    public final View divider;

    /** R.id.apcziesdjj */
    @NonNull
    public final ActionButton tertiaryAction;

    /** R.id.apcziesesx */
    @NonNull
    public final RatingView ratingStars;

    /** R.id.apcziesdtz */
    @NonNull
    public final ImageView navigateIcon;

    /** R.id.apcziesdfy */
    @NonNull
    public final ActionButton recalibrateButton;

    /** R.id.apczieseln */
    @NonNull
    public final SliderView sliderView;

    /** R.id.apcziesdbf */
    @NonNull
    public final TextView titleText;

    /** R.id.apcziesdlg */
    @NonNull
    public final ActionButton secondaryAction;

    /** R.id.apcziesdjt */
    @NonNull
    public final ToggleView toggleView;

    /** R.id.apcziesedk */
    @NonNull
    public final ActionButton extraAction;

    /** R.id.apczieseyx */
    @NonNull
    public final ActionButton trailingAction;

    // ==================== 构造与绑定 ====================

    private ConstraintLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ActionButton primaryAction,
            @NonNull ImageView iconImage,
            @NonNull View divider,
            @NonNull ActionButton tertiaryAction,
            @NonNull RatingView ratingStars,
            @NonNull ImageView navigateIcon,
            @NonNull ActionButton recalibrateButton,
            @NonNull SliderView sliderView,
            @NonNull TextView titleText,
            @NonNull ActionButton secondaryAction,
            @NonNull ToggleView toggleView,
            @NonNull ActionButton extraAction,
            @NonNull ActionButton trailingAction) {
        // The constructor is private, so instances come only from bind, which has already checked
        // that every reference is non-null.
        this.rootView = rootView;
        this.primaryAction = primaryAction;
        this.iconImage = iconImage;
        this.divider = divider;
        this.tertiaryAction = tertiaryAction;
        this.ratingStars = ratingStars;
        this.navigateIcon = navigateIcon;
        this.recalibrateButton = recalibrateButton;
        this.sliderView = sliderView;
        this.titleText = titleText;
        this.secondaryAction = secondaryAction;
        this.toggleView = toggleView;
        this.extraAction = extraAction;
        this.trailingAction = trailingAction;
    }

    /**
     * 从 View 绑定布局
     */
    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        // ==================== 逐个查找控件 ====================
        int id;

        // 0: primaryAction (apcziesczy)
        id = R.id.apcziesczy;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when the id is absent. Lookups run in resource-name order, so when several views
        // are missing only the first in this order is reported.
        ActionButton primaryAction = ViewBindings.findChildViewById(rootView, id);
        if (primaryAction == null) {
            // throwMissingView never returns normally; the return only lets the compiler accept
            // this branch.
            return throwMissingView(rootView, id);
        }

        // 1: titleText (apcziesdbf)
        id = R.id.apcziesdbf;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return throwMissingView(rootView, id);
        }

        // 2: recalibrateButton (apcziesdfy)
        id = R.id.apcziesdfy;
        ActionButton recalibrateButton = ViewBindings.findChildViewById(rootView, id);
        if (recalibrateButton == null) {
            return throwMissingView(rootView, id);
        }

        // 3: tertiaryAction (apcziesdjj)
        id = R.id.apcziesdjj;
        ActionButton tertiaryAction = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryAction == null) {
            return throwMissingView(rootView, id);
        }

        // 4: toggleView (apcziesdjt)
        id = R.id.apcziesdjt;
        // The view type comes from the variable, so a view with this id but of another class fails
        // with ClassCastException here instead of yielding null.
        ToggleView toggleView = ViewBindings.findChildViewById(rootView, id);
        if (toggleView == null) {
            return throwMissingView(rootView, id);
        }

        // 5: secondaryAction (apcziesdlg)
        id = R.id.apcziesdlg;
        ActionButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
        if (secondaryAction == null) {
            return throwMissingView(rootView, id);
        }

        // 6: navigateIcon (apcziesdtz)
        id = R.id.apcziesdtz;
        ImageView navigateIcon = ViewBindings.findChildViewById(rootView, id);
        if (navigateIcon == null) {
            return throwMissingView(rootView, id);
        }

        // 7: extraAction (apcziesedk)
        id = R.id.apcziesedk;
        ActionButton extraAction = ViewBindings.findChildViewById(rootView, id);
        if (extraAction == null) {
            return throwMissingView(rootView, id);
        }

        // 8: sliderView (apczieseln)
        id = R.id.apczieseln;
        // Views from other libraries are found the same way as framework views, by id alone.
        SliderView sliderView = ViewBindings.findChildViewById(rootView, id);
        if (sliderView == null) {
            return throwMissingView(rootView, id);
        }

        // 9: ratingStars (apcziesesx)
        id = R.id.apcziesesx;
        RatingView ratingStars = ViewBindings.findChildViewById(rootView, id);
        if (ratingStars == null) {
            return throwMissingView(rootView, id);
        }

        // 10: iconImage (apcziesetx)
        id = R.id.apcziesetx;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            return throwMissingView(rootView, id);
        }

        // 11: divider (apcziesexk)
        id = R.id.apcziesexk;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            return throwMissingView(rootView, id);
        }

        // 12: trailingAction (apczieseyx)
        id = R.id.apczieseyx;
        // This is the last lookup; reaching the constructor means all thirteen views were found.
        ActionButton trailingAction = ViewBindings.findChildViewById(rootView, id);
        if (trailingAction == null) {
            return throwMissingView(rootView, id);
        }

        // ==================== 返回绑定实例 ====================
        return new ConstraintLayoutBinding(
                (ConstraintLayout) rootView,
                primaryAction,
                iconImage,
                divider,
                tertiaryAction,
                ratingStars,
                navigateIcon,
                recalibrateButton,
                sliderView,
                titleText,
                secondaryAction,
                toggleView,
                extraAction,
                trailingAction);
    }

    /**
     * 抛出缺失控件异常（统一出口）
     */
    private static ConstraintLayoutBinding throwMissingView(@NonNull View rootView, int id) {
        // getResourceName gives the full package:type/entry name. For example, a missing
        // apcziesdbf produces the MessagePrefixer prefix followed by the app package and
        // ":id/apcziesdbf".
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(MessagePrefixer.prefix("").concat(name));
    }

    /**
     * 填充并绑定布局
     */
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * 填充、绑定并可选添加到父容器
     */
    @NonNull
    public static ConstraintLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without
        // attaching, and addView then does the attaching. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.apczlfmeda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so a missing view throws when the root is already in the
        // parent.
        return bind(root);
    }

    // ==================== ViewBinding 接口实现 ====================

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The narrower ConstraintLayout type matches the cast done in bind.
        return rootView;
    }

    // ==================== 辅助方法 ====================

    /**
     * 获取当前类名字符串并加倍
     */
    public String doubledSimpleNameChecked() {
        // Delegates to the private helper and returns
        // "ConstraintLayoutBindingConstraintLayoutBinding".
        return simpleNameDoubled();
    }

    /**
     * 重复类名（类名+类名）
     */
    private String simpleNameDoubled() {
        // The class is final, so getClass() is always this class and the name is never empty.
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * 空循环
     */
    private void idleLoop42() {
        for (int i = 0; i < 42; i++) {}
    }

    public String selfNameDoubledChecked() {
        // Gives the same string as doubledSimpleNameChecked; neither pair of methods keeps any
        // state.
        return selfNameDoubled();
    }

    public String selfNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private void idleLoop46() {
        for (int i = 0; i < 46; i++) {}
    }

    private void idleLoop40() {
        for (int i = 0; i < 40; i++) {}
    }
}
