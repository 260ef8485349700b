/*
 * Switches the home screen between four fragments by keeping every added one in a single container
 * and showing only the selected one. All state is static, so the constructor must run before
 * selectTab: it stores the activity, rebuilds the fragment list and adds fragment 0. Each
 * selectTab call adds the target on first use, hides all the others, and calls onPause/onResume by
 * hand, because hide and show fire no lifecycle callbacks. It also sets the MainActivity host's
 * shake control and status bar colour for the chosen tab.
 */
package com.zenlador.android.findjob.controller.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.home.FindJobFragment;
import com.zenlador.android.findjob.view.activity.home.LoginFragment;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.home.MeFragment;
import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;

import java.util.ArrayList;
import java.util.List;

// 控制app四个tab页面的切换，相当于FragmentTabHost
public class MainTabController {
	
	// 顺序要与下面的fragments的顺序相同
	public static final int TAB_LOGIN = 1;
	/**
	 * These values are indexes into fragments: 1 is LoginFragment and 2 is ResumeCenterFragment,
	 * while index 0 (FindJobFragment) and 3 (MeFragment) have no constant.
	 */
	public static final int TAB_RESUME_CENTER = 2;
	
	private static FragmentActivity activity;
	private static List<Fragment> fragments;
	private static FragmentManager fragmentManager;
	
	/**
	 * currentTab is the index of the visible fragment and selectedTab guards against re-selection;
	 * the constructor resets both, so a new activity starts on tab 0.
	 */
	private static int currentTab = 0;
	private static int selectedTab = 0;
	
	public MainTabController(FragmentActivity _activity) {
		activity = _activity;
		currentTab = 0;
		selectedTab = 0;
		initFragments();
		fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Only fragment 0 is added up front; the others are added the first time they are
		// selected.
		transaction.add(R.id.tab_content, fragments.get(0));
		transaction.commit();
	}
	
	private static void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new FindJobFragment());
		fragments.add(new LoginFragment());
		fragments.add(new ResumeCenterFragment());
		fragments.add(new MeFragment());
	}
	
	public static void selectTab(int index) {
		if (selectedTab == index) {
			return;
		}
		selectedTab = index;
		
		// If no constructor has filled the list, it is rebuilt with new instances that are not yet
		// added, so they take the add path below.
		if (fragments == null || fragments.size() == 0) {
			initFragments();
		}
		Fragment targetFragment = fragments.get(index);

		FragmentTransaction transaction = beginAnimatedTransaction();
		
		Fragment currentFragment = getCurrentFragment();
		// The outgoing fragment is paused by hand, since hiding it fires no callback.
		currentFragment.onPause();
		
		// 隐藏和显示fragment不会引起回调，所以已添加的fragment手动调用onResume
		if (targetFragment.isAdded()) {
			targetFragment.onResume();
		} else {
			try {
				// On first selection the fragment is added to the same container; the loop below
				// makes it the visible one.
				transaction.add(R.id.tab_content, targetFragment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// commitAllowingStateLoss lets the switch go through even after the activity has saved its
		// state.
		transaction.commitAllowingStateLoss();
		
		// 关于tab的切换方案：
		//（1）是直接replace fragment，这样可以很方便的使用onPause()，onResume()方法；
		//（2）是先hide所有fragment,然后show当前需要显示的fragment,不会引起Fragment的生命周期变化
		for (int i = 0; i < fragments.size(); i++) {
			FragmentTransaction hideTransaction = beginAnimatedTransaction();
			Fragment fragment = fragments.get(i);
			if (index == i) {
				hideTransaction.show(fragments.get(i));
			} else {
				hideTransaction.hide(fragment);
			}
			hideTransaction.commitAllowingStateLoss();
		}
		
		// currentTab changes only here, so the getCurrentFragment call above still returned the
		// outgoing fragment.
		currentTab = index;
		// The shake control is visible only on tab 0; tab 1 gets a white status bar and every
		// other tab the green background colour.
		if (index == 0) {
			((MainActivity) activity).setShakeVisible(true);
		} else {
			((MainActivity) activity).setShakeVisible(false);
		}
		if (index == 1) {
			AppUtils.setStatusBarColor(((MainActivity) activity), activity.getResources().getColor(R.color.white));
		} else {
			AppUtils.setStatusBarColor(((MainActivity) activity), activity.getResources().getColor(R.color.background_green));
		}
	}
	
	private static FragmentTransaction beginAnimatedTransaction() {
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
		return transaction;
	}
	
	/**
	 * Rebuilds the list the same way selectTab does, then indexes it by currentTab, which stays 0
	 * until a switch completes.
	 */
	public static Fragment getCurrentFragment() {
		if (fragments == null || fragments.size() == 0) {
			initFragments();
		}
		return fragments.get(currentTab);
	}
	
	/**
	 * Relies on FindJobFragment staying at index 0 and on the list already being built; unlike
	 * getCurrentFragment, it does not rebuild it.
	 */
	public static FindJobFragment getFindJobFragment() {
		return (FindJobFragment) fragments.get(0);
	}
}
