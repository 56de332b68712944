/*
 * Renders one card tile from a CardBean. It loads the card picture by URL, then chooses a cover
 * overlay from the energy cost, the bean's threshold and the scale. It also picks a fire icon from
 * the energy cost and a number badge from the scale. setLight adds a highlight image. Both
 * constructors inflate the tile layout into this view straight away, so setData can be called
 * right after construction.
 */
package com.tencent.tgaapp.live.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class CardItem extends RelativeLayout {

  private Context context;
  private View rootView;
  private CardBean data;

  private ImageView itemImage;
  private ImageView lightImage;
  private ImageView belowIcon;
  private ImageView topIcon;
  private ImageView coverImage;


  public CardItem(Context context) {
    super(context);
    this.context = context;
    this.initViews();
  }

  public CardItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.initViews();
  }

  private void initViews(){
    // Inflating with this view as the parent attaches the layout's children directly, so rootView
    // refers to this view itself.
    rootView = LayoutInflater.from(context).inflate(R.layout.grid_card_item, this);
    itemImage = (ImageView) rootView.findViewById(R.id.item_image);
    lightImage = (ImageView) rootView.findViewById(R.id.item_light);
    belowIcon = (ImageView) rootView.findViewById(R.id.item_below_icon);
    topIcon = (ImageView) rootView.findViewById(R.id.item_top_icon);
    coverImage = (ImageView) rootView.findViewById(R.id.item_cover);
  }

  public void setData(CardBean data){
    this.data = data;
    // The picture field is converted to a UTF-8 string and loaded with the application's shared
    // display options.
    ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(this.data.getInfo().picture), this.itemImage, TGAApplication.option);

    // No cover when the cost magnitude is within the threshold: a cost of -3 with threshold 5
    // clears it, while -7 with threshold 5 gets cover_bg0 when scale is above 1, otherwise
    // cover_bg1.
    if(Math.abs(data.getInfo().consume_energy) <= data.getThreshold()){
      coverImage.setImageBitmap(null);
    }else if(data.getInfo().scale > 1){
      coverImage.setImageResource(R.drawable.cover_bg0);
    }else{
      coverImage.setImageResource(R.drawable.cover_bg1);
    }

    // Costs match 0 or negative values down to -10; any other value falls to default and leaves
    // whatever icon the view showed before.
    switch (data.getInfo().consume_energy){
      case 0:
        belowIcon.setImageResource(R.drawable.icon_fire_0);
        break;
      case -1:
        belowIcon.setImageResource(R.drawable.icon_fire_1);
        break;
      case -2:
        belowIcon.setImageResource(R.drawable.icon_fire_2);
        break;
      case -3:
        belowIcon.setImageResource(R.drawable.icon_fire_3);
        break;
      case -4:
        belowIcon.setImageResource(R.drawable.icon_fire_4);
        break;
      case -5:
        belowIcon.setImageResource(R.drawable.icon_fire_5);
        break;
      case -6:
        belowIcon.setImageResource(R.drawable.icon_fire_6);
        break;
      case -7:
        belowIcon.setImageResource(R.drawable.icon_fire_7);
        break;
      case -8:
        belowIcon.setImageResource(R.drawable.icon_fire_8);
        break;
      case -9:
        belowIcon.setImageResource(R.drawable.icon_fire_9);
        break;
      case -10:
        belowIcon.setImageResource(R.drawable.icon_fire_10);
        break;
      default:
        break;
    }

    // Visibility is reset first because an earlier card with scale 1 may have hidden the badge.
    topIcon.setVisibility(View.VISIBLE);
    // Scale 1 hides the badge, 2 to 9 show that digit, and 10 uses the end badge; other values
    // keep the previous image, still visible.
    switch (this.data.getInfo().scale){
      case 1:
        topIcon.setVisibility(View.INVISIBLE);
        break;
      case 2:
        topIcon.setImageResource(R.drawable.icon_num_2);
        break;
      case 3:
        topIcon.setImageResource(R.drawable.icon_num_3);
        break;
      case 4:
        topIcon.setImageResource(R.drawable.icon_num_4);
        break;
      case 5:
        topIcon.setImageResource(R.drawable.icon_num_5);
        break;
      case 6:
        topIcon.setImageResource(R.drawable.icon_num_6);
        break;
      case 7:
        topIcon.setImageResource(R.drawable.icon_num_7);
        break;
      case 8:
        topIcon.setImageResource(R.drawable.icon_num_8);
        break;
      case 9:
        topIcon.setImageResource(R.drawable.icon_num_9);
        break;
      case 10:
        topIcon.setImageResource(R.drawable.icon_num_end);
        break;
      default:
        break;
    }

  }

  /**
   * Nothing in this class clears the light image, so once set it stays on this view.
   */
  public void setLight(){
    lightImage.setImageResource(R.drawable.icon_light);
  }

}
