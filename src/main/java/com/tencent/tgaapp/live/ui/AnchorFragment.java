/*
 * Shows the streamer's header in a live room: an AuthorInfo view for name, avatar, follower count
 * and follow state, up to three profile tags, a tips line and a ban notice that is inflated only
 * when first needed. The view is inflated once and kept in rootView, so findViews only fills
 * fields that are still null. Each public setter first checks rootView or the views it touches, so
 * calls made before onCreateView are dropped rather than queued. setUserProfile fills the header
 * and tags from one UserProfile, and clearTags hides them again. showForbidView and
 * setForbidVisibility manage the ban notice, which is not looked up until it is first shown.
 */
package com.tencent.tgaapp.live.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.editinput.Util;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class AnchorFragment extends Fragment
{
    private View rootView;
    public AuthorInfo authorInfo;
    private View tagContainer;
    private TextView videoTag1;
    private TextView videoTag2;
    private TextView videoTag3;

    private View tipsContainer;
    private TextView tipsView;
    /**
     * Stays null until the first showForbidView finds and inflates it; setForbidVisibility relies
     * on that null to do nothing.
     */
    private ViewStub forbidStub;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Reusing the old tree keeps the cached view fields valid; findViews still runs on every
        // call but only looks up fields that are still null.
        if( rootView == null )
        {
            rootView = inflater.inflate( R.layout.fragment_live_anchor, container, false );
        }
        findViews();
        return rootView;
    }

    private void findViews()
    {
        if( rootView != null )
        {
            if( authorInfo == null )
            {
                authorInfo = (AuthorInfo)rootView.findViewById( R.id.author_info );
            }

            if( tagContainer == null )
            {
                tagContainer = rootView.findViewById( R.id.author_tag_container );
            }
            if( videoTag1 == null )
            {
                videoTag1 = (TextView)rootView.findViewById( R.id.video_tag_1 );
            }
            if( videoTag2 == null )
            {
                videoTag2 = (TextView)rootView.findViewById( R.id.video_tag_2 );
            }
            if( videoTag3 == null )
            {
                videoTag3 = (TextView)rootView.findViewById( R.id.video_tag_3 );
            }

            if( tipsContainer == null)
            {
                tipsContainer = rootView.findViewById(R.id.anchor_tips_container);
            }

            if( tipsView == null )
            {
                tipsView = (TextView)rootView.findViewById( R.id.anchor_tips );
            }
        }
    }

    public void setUserProfile( UserProfile userProfile )
    {
        // Before onCreateView has run, the whole update is skipped, so a profile set too early has
        // to be set again.
        if( rootView != null )
        {
            if( authorInfo != null )
            {
                authorInfo.setAuthInfo( userProfile );
            }
            // The container shows whenever the list has any entry, even if every tag later turns
            // out to be blank.
            if( userProfile.user_tag_list == null || userProfile.user_tag_list.size() == 0 )
            {
                tagContainer.setVisibility( View.GONE );
            }
            else
            {
                tagContainer.setVisibility( View.VISIBLE );
            }

            // Slot i shows tag i only when the list has more than i entries and that tag is
            // non-blank after trimming. For the tags ["FPS", " "], slot 1 shows "FPS", slot 2
            // hides because its tag is blank and slot 3 hides because there is no third entry.
            if( userProfile.user_tag_list != null && userProfile.user_tag_list.size() > 0 )
            {
                String tag = PBDataUtils.toUtf8String( userProfile.user_tag_list.get( 0 ));
                if( tag.trim().length() > 0 )
                {
                    videoTag1.setText( tag );
                    videoTag1.setVisibility( View.VISIBLE );
                }
                else
                {
                    videoTag1.setVisibility( View.GONE );
                }
            }
            else
            {
                videoTag1.setVisibility( View.GONE );
            }
            if( userProfile.user_tag_list != null && userProfile.user_tag_list.size() > 1 )
            {
                String tag = PBDataUtils.toUtf8String( userProfile.user_tag_list.get( 1 ) );
                if( tag.trim().length() > 0 )
                {
                    videoTag2.setText( tag );
                    videoTag2.setVisibility( View.VISIBLE );
                }
                else
                {
                    videoTag2.setVisibility( View.GONE );
                }

            }
            else
            {
                videoTag2.setVisibility( View.GONE );
            }
            if( userProfile.user_tag_list != null && userProfile.user_tag_list.size() > 2 )
            {
                String tag = PBDataUtils.toUtf8String(userProfile.user_tag_list.get(2)) ;
                if(  tag.trim().length() > 0 )
                {
                    videoTag3.setText( tag );
                    videoTag3.setVisibility( View.VISIBLE );
                }
                else
                {
                    videoTag3.setVisibility( View.GONE );
                }
            }
            else
            {
                videoTag3.setVisibility( View.GONE );
            }

        }
    }

    public void setAuthFace( String url )
    {
        if( authorInfo != null )
        {
            authorInfo.setAuthFace( url );
        }
    }

    public void setAuthTips( String tips )
    {
        // Tips show only for non-blank text while the fragment is attached, because parseSmiley
        // needs the activity. Null, empty or whitespace-only tips, or a detached fragment, hide
        // the container instead.
        if( (tipsContainer != null) && tipsContainer != null && tips !=null && !"".equals(tips.trim()) && this.getActivity()!=null )
        {
            tipsContainer.setVisibility( View.VISIBLE );
            TLog.logDebug("AnchorFragment", "setAuthTips tips " + tips);
            tipsView.setText( Util.parseSmiley(this.getActivity(),tips) );
        }
        else if( tipsContainer != null )
        {
            tipsContainer.setVisibility( View.GONE );
        }
    }

    /**
     * Hides the tag slots and the tips, and resets the author header.
     */
    public void clearTags()
    {
        if( videoTag1 != null )
        {
            videoTag1.setVisibility( View.GONE );
        }
        if( videoTag2 != null )
        {
            videoTag2.setVisibility( View.GONE );
        }
        if( videoTag3 != null )
        {
            videoTag3.setVisibility( View.GONE );
        }
        if( authorInfo != null )
        {
            // reset clears the follower count and the name, but leaves the avatar, energy text and
            // follow button as they are.
            authorInfo.reset();
        }
        if ( tipsContainer != null)
        {
            tipsContainer.setVisibility( View.GONE );
        }
    }

    public void setFellowStatus(int fellowStatus) {
        if( authorInfo != null )
        {
            authorInfo.setFellowStatus( fellowStatus );
        }
    }

    /**
     * 这个界面里面有个setVisibility
     * 防止UI没有被初始化的时候调用到，所以外面方法加上rootView!= null判断
     */
    public void showForbidView(String reson, String time) {
        // The first call finds the stub and inflates it; later calls only make it visible again.
        if(rootView != null){
            if (forbidStub == null) {
                forbidStub = (ViewStub) rootView.findViewById(R.id.vs_live_forbid);
                // The reason and time TextViews belong to the stub's layout, so they can only be
                // found after this inflation.
                forbidStub.inflate();
            } else {
                forbidStub.setVisibility(View.VISIBLE);
            }
            ((TextView)rootView.findViewById(R.id.iv_live_forbid_reson)).setText("封停原因：" + reson);
            ((TextView)rootView.findViewById(R.id.iv_live_forbid_time)).setText("封停时间：" + time);
        }
    }

    /**
     * 设置禁言窗口可见性
     */
    public void setForbidVisibility(int visibility) {
        // Ignored until showForbidView has inflated the stub. After that, ViewStub.setVisibility
        // applies to the inflated notice.
        if (forbidStub != null) {
            forbidStub.setVisibility(visibility);
        }
    }
}
