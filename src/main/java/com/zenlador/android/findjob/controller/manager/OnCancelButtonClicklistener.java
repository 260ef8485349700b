package com.zenlador.android.findjob.controller.manager;

/**
 * 对话框取消按钮点击：与 OnSureButtonClickListener 相同，子类只实现 onClick()。
 */
public abstract class OnCancelButtonClicklistener extends OnSureButtonClickListener {
}
