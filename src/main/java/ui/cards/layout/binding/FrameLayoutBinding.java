/*
 * Binds the views of layout apczlfmeqw, whose root must be a FrameLayout, into final fields. These
 * are seven children found by id plus the root itself, which is exposed both as the root and as
 * footerFrame. bind checks each child in turn and throws a NullPointerException that names the
 * first missing id. Both inflate overloads build the layout and then call bind, and the other
 * helpers read only the class name.
 */
package ui.cards.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidcalendar.projects.cloud.R;

import app.core.text.res.strings.MessagePrefixer;

/**
 * ViewBinding for apczlfmeqw.xml
 */
public final class FrameLayoutBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final FrameLayout rootView;

    // ==================== 控件字段 ====================

    /** R.id.apcziesehb */
    @NonNull
    public final ImageView badgeIcon;

    /** R.id.apcziesdvd */
    @NonNull
    public final FrameLayout contentFrame;

    /** R.id.apcziesdhz */
    @NonNull
    public final ConstraintLayout container;

    /** R.id.apcziesdli */
    @NonNull
    public final TextView detailText;

    /** 根布局本身 */
    @NonNull
    public final FrameLayout footerFrame;

    /** R.id.apcziesd_x */
    @NonNull
    public final ImageView icon;

    /** R.id.apcziesdif */
    @NonNull
    public final TextView subtitleText;

    /** R.id.apcziesdfl */
    @NonNull
    public final TextView titleText;

    // ==================== 构造与绑定 ====================

    private FrameLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView badgeIcon,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout container,
            @NonNull TextView detailText,
            @NonNull FrameLayout footerFrame,
            @NonNull ImageView icon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        // When built by bind, rootView and footerFrame hold the same object.
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.contentFrame = contentFrame;
        this.container = container;
        this.detailText = detailText;
        this.footerFrame = footerFrame;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * 从 View 绑定布局
     */
    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // ==================== 逐个查找控件 ====================
        int id;

        // 0: icon (apcziesd_x)
        id = R.id.apcziesd_x;
        // A missing child stops binding here through throwMissingView; a child of another class
        // fails the cast at the assignment instead.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return throwMissingView(rootView, id);
        }

        // 1: titleText (apcziesdfl)
        id = R.id.apcziesdfl;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return throwMissingView(rootView, id);
        }

        // 2: container (apcziesdhz)
        id = R.id.apcziesdhz;
        // The lookup descends through nested groups, so ids inside this ConstraintLayout are found
        // from the root as well.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return throwMissingView(rootView, id);
        }

        // 3: subtitleText (apcziesdif)
        id = R.id.apcziesdif;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return throwMissingView(rootView, id);
        }

        // 4: detailText (apcziesdli)
        id = R.id.apcziesdli;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            return throwMissingView(rootView, id);
        }

        // 5: contentFrame (apcziesdvd)
        id = R.id.apcziesdvd;
        // This is a FrameLayout below the root, never the root itself, because findChildViewById
        // does not match the view it starts from.
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            return throwMissingView(rootView, id);
        }

        // 6: badgeIcon (apcziesehb)
        id = R.id.apcziesehb;
        // After this check only the root is left; the cast below throws ClassCastException if the
        // root is not a FrameLayout.
        ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
            return throwMissingView(rootView, id);
        }

        // footerFrame 即根布局
        FrameLayout footerFrame = (FrameLayout) rootView;

        // ==================== 返回绑定实例 ====================
        return new FrameLayoutBinding(
                (FrameLayout) rootView,
                badgeIcon,
                contentFrame,
                container,
                detailText,
                footerFrame,
                icon,
                subtitleText,
                titleText);
    }

    /**
     * 抛出缺失控件异常（统一出口）
     */
    private static FrameLayoutBinding throwMissingView(@NonNull View rootView, int id) {
        // The message is the MessagePrefixer prefix followed by the full resource name, for
        // example ending in ":id/apcziesd_x" when icon is missing.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(MessagePrefixer.prefix("").concat(name));
    }

    /**
     * 填充并绑定布局
     */
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充、绑定并可选添加到父容器
     */
    @NonNull
    public static FrameLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent. The view is added before bind, so a missing
        // child throws after the root is already in the parent.
        View root = inflater.inflate(R.layout.apczlfmeqw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // ==================== ViewBinding 接口实现 ====================

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // The same object as footerFrame.
        return rootView;
    }

    // ==================== 辅助方法 ====================

    /**
     * 获取当前类名字符串并加倍
     */
    public String doubledSimpleNameChecked() {
        // Returns "FrameLayoutBindingFrameLayoutBinding"; the class is final, so the name never
        // varies.
        return simpleNameDoubled();
    }

    /**
     * 重复类名（类名+类名）
     */
    public String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * 空循环
     */
    private void idleLoop85() {
        for (int i = 0; i < 85; i++) {}
    }

    private void idleLoop14() {
        for (int i = 0; i < 14; i++) {}
    }

    public void idleLoop37() {
        for (int i = 0; i < 37; i++) {}
    }

    public void idleLoop8() {
        for (int i = 0; i < 8; i++) {}
    }
}
