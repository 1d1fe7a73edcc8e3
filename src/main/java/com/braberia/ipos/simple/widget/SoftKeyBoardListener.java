/*
 * Detects the soft keyboard appearing or disappearing by checking the visible height of an
 * activity's window on every global layout pass. The first pass records a baseline height. Later
 * passes compare against it, call keyBoardShow or keyBoardHide when the height shrinks or grows by
 * more than 200 pixels, and then adopt the new height as the baseline. The static setListener
 * attaches a listener to a new instance that only the view tree observer keeps alive.
 */
package com.braberia.ipos.simple.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListener {

    /**
     * Zero means there is no baseline yet; the first layout pass fills it in and reports nothing.
     */
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private final View rootView;

    /**
     * 创建方法
     *
     * @param activity Activity
     * @param listener 监听器
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    public SoftKeyBoardListener(Activity activity) {
        //获取Activity的根视图
        rootView = activity.getWindow().getDecorView();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //比较Activity根布局与当前布局的高度
            Rect r = new Rect();
            // The frame excludes areas covered by system UI such as the keyboard, so its height
            // drops while the keyboard is open.
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //根视图显示高度没有变化
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            //根视图显示高度变小超过200，可以看做软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // Reached when the height shrank by more than 200. For example, a baseline of 1920
                // and a visible height of 1100 give 820, so keyBoardShow(820) fires; a later
                // return to 1920 fires keyBoardHide(820). Changes of 200 or less are ignored and
                // leave the baseline as it was.
                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // Moving the baseline after each report makes the next comparison measure change
                // from the current state.
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //根视图显示高度变大超过200，可以看做软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    /**
     * 设置键盘高度变化监听
     *
     * @param listener 监听器
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
