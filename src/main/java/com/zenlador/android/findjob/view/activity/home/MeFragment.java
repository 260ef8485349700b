/*
 * Drives the account tab of the home screen: it inflates a layout of entry rows, shows a
 * download-count badge and a login prompt on each resume, and routes taps to list, settings or
 * login screens. Each list entry checks the session first. When signed out, it opens the login
 * screen for a result with a distinct request code, and onActivityResult uses that code to open
 * the list the user first asked for once login succeeds. It shares the hasDownloadCount flag and
 * the badge state with its host, which must be MainActivity because both onResume and onClick cast
 * to it.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.me.ApplyJobListActivity;
import com.zenlador.android.findjob.view.activity.me.FavJobListActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListActivity;
import com.zenlador.android.findjob.view.activity.me.ScanJobListActivity;
import com.umeng.analytics.MobclickAgent;

public class MeFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout applyJobBtn;
    private RelativeLayout favJobBtn;
    private RelativeLayout scanJobBtn;
    private RelativeLayout resumeDownloadedBtn;
    private ImageButton settingBtn;
    private TextView loginText;
    private TextView resumeDownloadCount;
    private RelativeLayout loginLayout;

    /**
     * Request codes 1 to 4 are distinct so onActivityResult can tell which entry started the
     * login. Being final with constant initializers, they count as compile-time constants, which
     * the switch labels there require.
     */
    private final int applyRequestCode = 1;
    private final int favRequestCode = 2;
    private final int scanRequestCode = 3;
    public static final int RESUME_DOWNLOAD_REQUEST = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is shown only while the host flag is set and the stored count is positive. For
        // example, a stored 3 shows "3", while 0 leaves the badge as the layout or the last resume
        // set it. This relies on onCreateView having bound the views, which the fragment lifecycle
        // runs before onResume.
        if(((MainActivity)getActivity()).hasDownloadCount) {
            int resumeDownloadCountData = PreferenceStore.getInstance().getInt2("resume_dwnload_count");
            if (resumeDownloadCountData > 0) {
                resumeDownloadCount.setVisibility(View.VISIBLE);
                resumeDownloadCount.setText(resumeDownloadCountData + "");
            }
        }

        // Re-checked on every resume, so the login prompt disappears after returning from a
        // successful login without any extra callback.
        if (UserSession.isLoggedIn(getActivity())) {
            loginLayout.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }

        // Page timing is paired with onPause, which ends the same page name, so both strings must
        // stay identical.
        MobclickAgent.onPageStart("账号管理");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("账号管理");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.me_fragment, container, false);
        bindViews(view);
        setListeners();

        return view;
    }

    private void bindViews(View view) {
        applyJobBtn = (RelativeLayout) view.findViewById(R.id.apply_job_btn);
        favJobBtn = (RelativeLayout) view.findViewById(R.id.fav_job_btn);
        scanJobBtn = (RelativeLayout) view.findViewById(R.id.scan_job_btn);
        resumeDownloadedBtn = (RelativeLayout) view.findViewById(R.id.rl_resume_downloaded);
        settingBtn = (ImageButton) view.findViewById(R.id.setting_btn);
        resumeDownloadCount = (TextView)view.findViewById(R.id.resume_download_count);
        loginText = (TextView)view.findViewById(R.id.tv_login);
        loginLayout = (RelativeLayout)view.findViewById(R.id.rl_login);
    }

    private void setListeners() {
        applyJobBtn.setOnClickListener(this);
        favJobBtn.setOnClickListener(this);
        scanJobBtn.setOnClickListener(this);
        resumeDownloadedBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);
        // All six views share this fragment as listener, and onClick tells them apart by view id.
        // The download count label and the login layout get no listener of their own.
        loginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_btn:
                Intent intentSetting = new Intent(getActivity(),
                        SettingActivity.class);
                startActivity(intentSetting);
                break;
            // This login entry starts plainly, not for a result, so no list opens after it; the
            // next onResume hides the prompt once the session exists.
            case R.id.tv_login:
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_ME_LOGIN);
                startActivity(intentLogin);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                break;
            // The three list entries and the download entry follow one pattern. Each logs its tap
            // event, then opens the list directly if signed in. Otherwise it opens login for a
            // result keyed by that entry's request code, sliding in from the bottom.
            case R.id.apply_job_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_ME_APPLY_JOBS);
                if (UserSession.isLoggedIn(getActivity().getApplicationContext())) {
                    startActivity(new Intent(getActivity(), ApplyJobListActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("regist_source", 300);
                    startActivityForResult(intent,applyRequestCode);
                    getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                }
                break;
            case R.id.fav_job_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_ME_FAV_JOBS);
                if (UserSession.isLoggedIn(getActivity().getApplicationContext())) {
                    startActivity(new Intent(getActivity(), FavJobListActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("regist_source", 300);
                    startActivityForResult(intent,favRequestCode);
                    getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                }
                break;
            case R.id.scan_job_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_ME_SCAN_JOBS);
                if (UserSession.isLoggedIn(getActivity().getApplicationContext())) {
                    startActivity(new Intent(getActivity(),ScanJobListActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("regist_source", 300);
                    startActivityForResult(intent, scanRequestCode);
                    getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                }
                break;
            case R.id.rl_resume_downloaded:
                // The badge, the host's red points and the shared flag are cleared before the
                // session check, so the count is dismissed even if the user then abandons login.
                // With the flag false, later onResume calls skip the badge entirely.
                resumeDownloadCount.setVisibility(View.GONE);
                ((MainActivity)getActivity()).hideRedPoints();
                ((MainActivity)getActivity()).hasDownloadCount = false;

                if (UserSession.isLoggedIn(getActivity().getApplicationContext())) {
                    startActivity(new Intent(getActivity(),ResumeDownloadListActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("regist_source", 300);
                    startActivityForResult(intent, RESUME_DOWNLOAD_REQUEST);
                    getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK return with a session now active continues to a list; a cancelled
        // login, or one that leaves the user signed out, opens nothing. The request code picks the
        // list that matches the entry first tapped, and unknown codes fall to default and do
        // nothing.
        if (resultCode == getActivity().RESULT_OK) {
            if (UserSession.isLoggedIn(getActivity().getApplicationContext())) {
                switch (requestCode) {
                    case applyRequestCode:
                        startActivity(new Intent(getActivity(),ApplyJobListActivity.class));
                        break;
                    case favRequestCode:
                        startActivityForResult(new Intent(getActivity(),FavJobListActivity.class), favRequestCode);
                        break;
                    case scanRequestCode:
                        startActivity(new Intent(getActivity(),ScanJobListActivity.class));
                        break;
                    case RESUME_DOWNLOAD_REQUEST:
                        startActivity(new Intent(getActivity(),ResumeDownloadListActivity.class));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
