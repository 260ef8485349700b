/*
 * Shows a list of people with name, job title and a head image loaded asynchronously. Each bind
 * records which ImageView wants which photo URL in imageViews, then asks AsyncImageLoader for the
 * image. A cached drawable is set at once; otherwise a default icon shows until
 * RedHeadImageCallback looks the view up by URL and sets the loaded image.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.CompanyRedDto;
import com.zenlador.android.findjob.util.AsyncImageLoader;

import java.util.HashMap;
import java.util.List;

public class CompanyRedAdapter extends BaseAdapter {
    private Context context;
    private List<CompanyRedDto> redList;
    private AsyncImageLoader imageLoader;
    /**
     * Maps a photo URL to the ImageView last bound to it and is read by RedHeadImageCallback; when
     * two rows share a URL, the later put replaces the earlier view.
     */
    HashMap<String, View> imageViews = new HashMap<String, View>();
    private View placeholderView;

    public CompanyRedAdapter(Context context, List<CompanyRedDto> redList,
                             View placeholderView) {
        super();
        this.context = context;
        this.redList = redList;
        this.imageLoader = new AsyncImageLoader();
    }

    @Override
    public int getCount() {
        return redList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return redList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyRedViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CompanyRedViewHolder();
            convertView = View.inflate(context, R.layout.v_company_red_list_item,
                    null);
            viewHolder.headImageView = (ImageView) convertView
                    .findViewById(R.id.head_image);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.jobView = (TextView) convertView.findViewById(R.id.tv_job);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompanyRedViewHolder) convertView.getTag();
        }

        CompanyRedDto redDto = redList.get(position);
        viewHolder.nameView.setText(redDto.getName());
        viewHolder.jobView.setText(redDto.getJobTitle());

        String imageurl = redDto.getPhotoId();
        // Registered before loadImage so the callback can find the view whenever loading
        // completes.
        imageViews.put(imageurl, viewHolder.headImageView);
        Drawable cachedImage = this.imageLoader.loadImage(imageurl,
                new RedHeadImageCallback(CompanyRedAdapter.this));
        // A null return means nothing is cached yet, so the default head icon fills the slot until
        // the callback replaces it.
        if (null == cachedImage) {
            viewHolder.headImageView
                    .setImageResource(R.drawable.icon_head_image);
        } else {
            viewHolder.headImageView.setImageDrawable(cachedImage);
        }
        return convertView;
    }

    /**
     * 刷新红人馆列表数据
     */
    public void updateList(List<CompanyRedDto> list) {
        // Swaps in the new list and rebinds visible rows; entries already in imageViews are kept.
        redList = list;
        this.notifyDataSetChanged();
    }

    private class CompanyRedViewHolder {
        private ImageView headImageView;
        private TextView nameView;
        private TextView jobView;
    }
}
