/*
 * Empty abstract class with no members.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

public abstract class BaseOrderVM {
}
