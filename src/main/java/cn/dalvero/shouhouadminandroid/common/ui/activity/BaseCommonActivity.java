/*
 * Declares an empty abstract class with no members or behaviour.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

public abstract class BaseCommonActivity {
}
