/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

public abstract class ViewModelPlaceholderOne {
}
