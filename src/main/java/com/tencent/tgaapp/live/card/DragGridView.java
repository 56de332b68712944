/*
 * A GridView whose cards can be pressed, lifted into a floating image and flung upward. A press
 * snapshots the touched child into a bitmap. After dragResponseMs, a 1.1x copy is added through
 * WindowManager, the card is moved to slot 3 in the adapter, and the cells in between are
 * animated. Later moves drag the image. A release far enough above the grid rebuilds the image at
 * 1.0x, glides it toward a point near screen centre in 31 steps and reports onItemMoved. A shorter
 * release calls cancelDrag. The inDragMode and autoMoving flags, also driven by the host through
 * enableDrag, setAutoMoving and finishDrag, decide whether touches are swallowed or handled as a
 * drag.
 */
package com.tencent.tgaapp.live.card;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;

import java.util.LinkedList;
import java.util.List;

public class DragGridView extends GridView{

    static String logTag=DragGridView.class.getSimpleName();
    private int numColumns;
    private int horizontalSpacing;
    private int columnWidth;
    /**
     * Set once setNumColumns has been called; the constructor checks it to decide whether
     * numColumns starts at -1 (measure-time auto count).
     */
    private boolean columnsSet;

    /**
     * Delay between ACTION_DOWN and longPressRunnable; with the default 0 the lift happens on the
     * next pass of the handler's message loop.
     */
    private long dragResponseMs=0;
    boolean inDragMode =false;// 拖拽的标志
    boolean autoMoving = false;
    View dragItemView=null;

    int downX;
    int downY;
    /**
     * Difference between raw screen and grid-local coordinates at the press, i.e. the grid's
     * offset on screen; added when placing the floating image.
     */
    private int rawOffsetX;
    private int rawOffsetY;
    /**
     * Finger position inside the pressed item, so the image keeps the same grab point instead of
     * snapping its corner to the finger.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Cleared while the reorder animation runs so beginDrag neither moves nor animates another
     * card mid-animation.
     */
    boolean dragEnabled=true;

    private int moveX;

    int moveY;
    int dragPosition;
    /**
     * A release must land more than this many pixels above the grid's top (local y below -100) to
     * start the auto move.
     */
    private int releaseThreshold=100;

    /**
     * Scrolls the grid 100 px over 200 ms when the last move y is past the top or bottom fifth; it
     * runs once per post, and updateDragView posts it on every move.
     */
    Runnable dragRunnable=new Runnable() {
        @Override
        public void run() {
            if (moveY>bottomBound){
                smoothScrollBy(100, 200);
            }else if(moveY<topBound){
                smoothScrollBy(-100, 200);
            }
        }
    };
    private int orientation=0;

    DragGridBaseAdapter adapter;

    /**
     * Only used to post runnables; it handles no messages of its own.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The long-press action: shows the lifted 1.1x image, reorders the card to slot 3, then checks
     * for edge scrolling 30 ms later.
     */
    private Runnable longPressRunnable =new Runnable() {
        @Override
        public void run() {
            createDragView(dragBitmap,downX,downY,1);
            beginDrag();
            postDelayed(dragRunnable,30);
        }
    };
    WindowManager windowManager;
    ImageView dragImage;
    /**
     * Layout of the floating image; replaced by each createDragView and mutated in place by
     * updateDragView and autoMoveStep.
     */
    WindowManager.LayoutParams dragParams;
    Bitmap dragBitmap;
    private Context context;
    private int statusBarHeight;
    private int navigationBarHeight;
    /**
     * Edge-scroll limits in grid pixels, recomputed on each press from the current height.
     */
    int topBound;
    int bottomBound;
    /**
     * Screen start point of the auto move, captured by startAutoMove and read by every
     * autoMoveStep.
     */
    private float startX=0;
    private float startY=0;


    public DragGridView(Context context) {
        this(context,null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The status bar lookup casts the context to Activity, so this view must be inflated with an
     * Activity context.
     */
    public DragGridView(Context context,AttributeSet attrSet,int defStyle){
        super(context,attrSet,defStyle);
        windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight=getStatusBarHeight(context);
        navigationBarHeight=getNavigationBarHeight(context);

        // -1 asks onMeasure to compute the column count from columnWidth.
        if(!columnsSet){//可能在标签文件中设置
            numColumns=-1;
        }
    }

    /**
     * Both flags start true, so dispatchTouchEvent swallows every ACTION_DOWN: inDragMode for the
     * first second, autoMoving until setAutoMoving(false) or finishDrag clears it. The context is
     * kept for the screen size used in startAutoMove.
     */
    public void enableDrag(final Context context){
        this.context=context;
        inDragMode =true;
        autoMoving =true;//默认禁止移动
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inDragMode =false;
            }
        },1000);
    }

    /**
     * Unlike cancelDrag, also clears autoMoving, so ACTION_DOWN events reach the grid again.
     */
    public void finishDrag(){
        cancelDrag();
        autoMoving =false;
        inDragMode =false;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if(!(adapter instanceof DragGridBaseAdapter)){
            throw new IllegalStateException("the adapter must be implements DragGridAdapter");
        }
        this.adapter=(DragGridBaseAdapter)adapter;
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        columnsSet=true;
        this.numColumns=numColumns;
    }

    @Override
    public void setColumnWidth(int columnWidth) {
        super.setColumnWidth(columnWidth);
        this.columnWidth=columnWidth;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing=horizontalSpacing;
    }

    //重新计算"numColumns"
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only while numColumns is -1, so the count is fixed on the first measure. Example:
        // width 610, columnWidth 200, spacing 20 gives 3, then 3*200+2*20=640>610 drops it to 2,
        // and 420 fits. A width under one column gives 1; no column width gives 2.
        if(numColumns==-1){
            if(columnWidth>0){
                int width=Math.max(MeasureSpec.getSize(widthMeasureSpec)-getPaddingLeft()-getPaddingRight(),0);
                int columsCount=width/columnWidth;
                if(columsCount>0){
                    while (columsCount!=1 && (columsCount*columnWidth)+(columsCount-1)*horizontalSpacing>width){
                        columsCount--;
                    }
                }else{
                    columsCount=1;
                }
                numColumns=columsCount;
            }else{
                numColumns=2;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置拖拽的响应时间 毫秒
    public void setDragResponseMS(long dragResponseMs){
        this.dragResponseMs =dragResponseMs;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN is swallowed while a drag or auto move is active, so a new press
                // cannot start a second drag.
                if (inDragMode ||autoMoving){//如果是在拖拽模式或自动移动中,消费事件,不向下传递
                    return true;
                }
                downX= (int) ev.getX();
                downY= (int) ev.getY();
                // dragPosition is kept for the whole gesture; ACTION_MOVE and the long press both
                // read it.
                dragPosition=pointToPosition(downX, downY);
                if(dragPosition==AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                // A card is draggable only when the absolute value of its consume_energy is at or
                // below its threshold (the host's current energy); other cards get no long press
                // or snapshot.
                if (getAdapter().getItem(dragPosition)!=null && Math.abs(((CardBean)getAdapter().getItem(dragPosition)).getInfo().consume_energy.intValue())<=((CardBean)getAdapter().getItem(dragPosition)).getThreshold()){
                    handler.postDelayed(longPressRunnable,dragResponseMs);
                    dragItemView=getChildAt(dragPosition-getFirstVisiblePosition());
                    ((CardItem)dragItemView.findViewById(R.id.mCardItem)).setLight();
                    // Grab point inside the item in grid coordinates; the next two lines add the
                    // grid's screen offset.
                    offsetY=downY-dragItemView.getTop();
                    offsetX=downX-dragItemView.getLeft();

                    rawOffsetY= (int) (ev.getRawY()-downY);
                    rawOffsetX= (int) (ev.getRawX()-downX);

                    // Example: a 1000 px tall grid scrolls up when the finger is above y=200 and
                    // down when it is below y=800.
                    topBound=getHeight()/5;
                    bottomBound=getHeight()*4/5;

                    // The drawing cache is copied into a new bitmap before it is destroyed, so
                    // dragBitmap stays valid for the later createDragView calls.
                    dragItemView.setDrawingCacheEnabled(true);
                    dragBitmap=Bitmap.createBitmap(dragItemView.getDrawingCache());
                    dragItemView.destroyDrawingCache();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // During the auto move the pending runnables are left alone; otherwise lifting the
                // finger before the long press fires cancels the drag.
                if (!autoMoving){
                    handler.removeCallbacks(longPressRunnable);
                    handler.removeCallbacks(dragRunnable);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition==AdapterView.INVALID_POSITION){//拖动位置无卡片,消费该事件
                    return true;
                }else{
                    // Moves on a card whose cost exceeds the threshold are consumed so the grid
                    // does not scroll or click it.
                    if (getAdapter().getItem(dragPosition)!=null && Math.abs(((CardBean)getAdapter().getItem(dragPosition)).getInfo().consume_energy.intValue())>((CardBean)getAdapter().getItem(dragPosition)).getThreshold()){//能量大于阈值,消费该事件,不向下传递
                        return true;
                    }
                }
                if (!autoMoving){//非自动移动时
                    int mX= (int) ev.getX();
                    int mY= (int) ev.getY();
                    // Leaving the pressed item's bounds before the long press fires cancels it, so
                    // a scroll is not taken as a drag.
                    if(!pointInView(dragItemView,mX,mY)){
                        handler.removeCallbacks(longPressRunnable);
                    }
                }
                break;
            default:

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 坐标x,y是否在V的区域内
     * @param v
     * @param x
     * @param y
     * @return
     */
    private boolean pointInView(View v,int x,int y){
        // Bounds are inclusive on all four edges, in the parent's coordinates like the touch
        // point.
        boolean result=false;
        if (v!=null){
            int left=v.getLeft();
            int top=v.getTop();
            if (x>=left && x<=left+v.getWidth() && y>=top && y<=top+v.getHeight()){
                result=true;
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result=true;
        // Drag handling applies only after the long press has added the floating image; every
        // event then returns true.
        if (inDragMode && dragImage!=null){
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!autoMoving){
                        moveX= (int) ev.getX();
                        moveY= (int) ev.getY();
                        updateDragView(moveX,moveY);
                        Log.e(logTag,"ACTION_MOVE X->"+moveX+"  Y->"+moveY);
                        Log.e(logTag,"ACTION_MOVE RX->"+(int)ev.getRawX()+"  RY->"+(int)ev.getRawY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!autoMoving){
                        Log.e(logTag,"ACTION_UP X->"+(int)ev.getX()+"  Y->"+(int)ev.getY());
                        // The lifted image is replaced at 1.0x scale at the release point before
                        // deciding where it goes; if cancelDrag follows, it removes this new
                        // image.
                        createDragView(dragBitmap,(int)ev.getX(),(int)ev.getY(),2);
                        // Example: a release at local y=-150 starts the auto move, while y=-50 or
                        // any point inside the grid cancels.
                        if ((int)ev.getY()>-releaseThreshold){//未达到触发区
                            cancelDrag();
                        }else{
                            startAutoMove();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (!autoMoving){
                        cancelDrag();
                    }
                    break;
            }
            return result;
        }else {
            result= super.onTouchEvent(ev);
        }
        return result;
    }

    /**自动移动到中心
     *
     */
    private void startAutoMove(){

        // Example: a 1080x1920 screen, a 300 px bitmap and a 120 px navigation bar give an end
        // point of (450, 525). Each of the 30 segments is a thirtieth of the distance.
        float endX=DeviceUtils.getScreenWidth(context)/2-90;
        float endY=(DeviceUtils.getScreenHeight(context)-dragBitmap.getHeight()-navigationBarHeight)/2-225;
        startX=dragParams.x;
        // The status bar height that createDragView subtracted is added back for the glide's
        // start.
        startY=dragParams.y+statusBarHeight;
        float xSegment=(endX-startX)/30;
        float ySegment=(endY-startY)/30;
        autoMoving =true;
        // The listener must be set before a drag is released, since it is called here without a
        // null check.
        listener.onDragBegin();
        autoMoveStep(dragImage,dragParams,0,xSegment,ySegment);
    }

    public void setAutoMoving(boolean moving){
        this.autoMoving =moving;
    }

    private void updateDragView(int x,int y){
        // Puts the grab point under the finger in screen terms: finger x minus grab offset plus
        // grid offset. The status bar height is subtracted from y.
        dragParams.x=x-offsetX+rawOffsetX;
        dragParams.y=y-offsetY+rawOffsetY-statusBarHeight;
        windowManager.updateViewLayout(dragImage,dragParams);
        Log.e(logTag,"onDragItem x->"+dragParams.x+" y->"+dragParams.y);
        handler.post(dragRunnable);
    }

    /**根据参数步骤自动移动
     *
     * @param dragView
     * @param dragParams
     * @param step 第step步执行移动动作
     * @param xSegment X轴每步的长度
     * @param ySegment Y轴每步的长度
     */
    public void autoMoveStep(final View dragView,final WindowManager.LayoutParams dragParams,final int step,final float xSegment,final float ySegment){
            // The position is derived from the start point and step index, not by adding to the
            // last value, so rounding does not build up. Step 30 lands exactly on the end point.
            this.dragParams.x= (int) (startX+step*xSegment);
            this.dragParams.y=(int) (startY+step*ySegment);
            int nextStep=step+1;
        try {
            if (dragImage!=null && windowManager!=null) {
                windowManager.updateViewLayout(dragView, dragParams);
            }
        }catch (Exception e){
        }
        // Steps 0 to 30 give 31 updates, each posted with zero delay so the glide advances on
        // successive loop passes.
        if (nextStep<=30){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoMoveStep(dragView,dragParams,step+1,xSegment,ySegment);
                }
            },0);
        }else {
            // Completion resets both flags and removes the image only when a listener is set.
            // onItemMoved gets the original dragPosition, while the card itself now sits at slot
            // 3.
            if (listener!=null){
                inDragMode =false;
                autoMoving =false;
                listener.onItemMoved(dragPosition);
                removeDragView();
            }
        }
    }

    /**
     * Guarded so repeated calls from cancelDrag, clearDrag and the auto move end are harmless.
     */
    private void removeDragView(){
        if (dragImage!=null){
            windowManager.removeView(dragImage);
            dragImage=null;
        }
    }

    public void setonListChangeListener(onListChangeListener listener) {
        this.listener=listener;
    }
    private onListChangeListener listener;
    public interface onListChangeListener{
        void onDragBegin();
        void onItemMoved(int position);
    }

    public void clearDrag() {
        removeDragView();
    }

    /**
     *
     * @param drugBitmap
     * @param x
     * @param y
     * @param position
     * 2 是移动到中心
     */
    final void createDragView(Bitmap drugBitmap,int x,int y,int position){
        // Mode 2 replaces an image that is already showing, so it must follow a mode 1 call in the
        // same drag.
        if (position==2){
            windowManager.removeView(dragImage);
        }
        dragParams=new WindowManager.LayoutParams();
        dragParams.format= PixelFormat.TRANSLUCENT;
        dragParams.gravity= Gravity.LEFT|Gravity.TOP;
        dragParams.x=x-offsetX+rawOffsetX;
        dragParams.y=y-offsetY+rawOffsetY-statusBarHeight;
        dragParams.alpha=1.0f;
        dragParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        dragParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // The window ignores focus and touches so the rest of the gesture keeps reaching this
        // grid.
        dragParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        Matrix matrix=new Matrix();
        if (position==2){
            matrix.setScale(1.0f,1.0f);
        }else{
            matrix.setScale(1.1f,1.1f);
        }
        Bitmap bitmap=Bitmap.createBitmap(drugBitmap,
                0,0,
                drugBitmap.getWidth(),drugBitmap.getHeight(),matrix,true);

        dragImage=new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        windowManager.addView(dragImage,dragParams);
    }

    //开始拖拽,拖拽目标位置固定为3
    public void beginDrag(){
        inDragMode =true;
        // The lift starts the drag. The target slot is always 3. A card already at 3, or a press
        // while an animation runs, is not moved.
        if (3!=dragPosition && dragEnabled){
            Log.e(logTag,"mDragPosition-->"+dragPosition);
            // The adapter changes first, then the pre-draw listener animates once, after the
            // children have been rebound to the new order.
            adapter.moveItem(dragPosition,3);
            adapter.setDragPosition(3);
            final ViewTreeObserver viewTreeObserver=getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    // Removed on the first pre-draw so the reorder animates only once per drag.
                    viewTreeObserver.removeOnPreDrawListener(this);
                    if (dragEnabled){
                        animateReorder(dragPosition,3);
                    }
                    return true;
                }
            });
        }
    }

    /**创建平移动画
     *
     * @param view
     * @param startTranslationX
     * @param endTranslationX
     * @param startTranslationY
     * @param endTranslationY
     * @return
     */
    private AnimatorSet createTranslateAnimator(View view,
                                 float startTranslationX,
                                 float endTranslationX,
                                 float startTranslationY,
                                 float endTranslationY){
        ObjectAnimator animatorX=
                ObjectAnimator.ofFloat(view,"translationX",startTranslationX,endTranslationX);
        ObjectAnimator animatorY=
                ObjectAnimator.ofFloat(view,"translationY",startTranslationY,endTranslationY);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(animatorX,animatorY);
        return animatorSet;
    }

    /**
     * 动画
     * @param oldPosition
     * @param newPosition
     */
    final void animateReorder(final int oldPosition,final int newPosition){
        // Positions between old and new that are off screen are skipped, and numColumns must be
        // above 0.
        boolean isForwardReorder=newPosition>oldPosition;
        // After the data change the view at each position shows its neighbour's item, so each one
        // starts where that item was and slides to translation 0.
        List<Animator> resultList=new LinkedList<Animator>();
        if (isForwardReorder){
            for (int pos=oldPosition;pos<newPosition;pos++){
                View view=getChildAt(pos-getFirstVisiblePosition());
                if (view==null) continue;
                System.out.println(pos);
                // Forward example with 4 columns, 0 to 3: positions 0, 1 and 2 each start one cell
                // to the right. A cell at the end of a row starts at the first column one row
                // lower.
                if ((pos+1)%numColumns==0){
                    resultList.add(createTranslateAnimator(view,
                            -view.getWidth()*(numColumns-1),
                            0,
                            view.getHeight(),
                            0));
                }else{
                    resultList.add(createTranslateAnimator(view,
                            view.getWidth(),
                            0,
                            0,
                            0));
                }
            }
        }else{
            for (int pos=oldPosition;pos>newPosition;pos--){
                View view=getChildAt(pos-getFirstVisiblePosition());
                if (view==null) continue;
                // Backward example with 4 columns, 6 to 3: positions 6 and 5 start one cell left.
                // Position 4 is in the first column, so it starts at the last column one row up.
                // Adding numColumns first does not change the remainder for positions of 0 or
                // more.
                if ((pos+numColumns)%numColumns==0){
                    resultList.add(createTranslateAnimator(view,
                            view.getWidth()*(numColumns-1),
                            0,
                            -view.getHeight(),
                            0));
                }else{
                    resultList.add(createTranslateAnimator(view,
                            -view.getWidth(),
                            0,
                            0,
                            0));
                }
            }
        }
        AnimatorSet resultSet=new AnimatorSet();
        resultSet.playTogether(resultList);
        resultSet.setDuration(500);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // dragEnabled is false for the 500 ms run and is restored on end or cancel.
        resultSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //动画执行期间不允许再拖动
                dragEnabled =false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dragEnabled =true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dragEnabled =true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        resultSet.start();
    }

    /**
     * 取消拖动
     */
    public void cancelDrag(){
        // The pressed child is looked up again from dragPosition, and is skipped if it has
        // scrolled out of view.
        View view=getChildAt(dragPosition-getFirstVisiblePosition());
        if (view!=null){
            view.setVisibility(VISIBLE);
        }
        // -1 clears the adapter's drag slot; autoMoving is left as is, unlike finishDrag.
        adapter.setDragPosition(-1);
        removeDragView();
        inDragMode =false;
    }

    /**
     * 状态栏高度,取不到时通过反射读取系统资源
     */
    private static int getStatusBarHeight(Context context) {
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top can be 0, for example before the window is laid out; the reflective lookup then
        // supplies the value, and 0 is returned if that lookup throws.
        int statusHeight = rect.top;
        if (statusHeight == 0) {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's navigation_bar_height dimension by name; this is the resource
        // value, not a measured one.
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
    }

    public void setOrientation(int orientation) {
        this.orientation=orientation;
    }
}
