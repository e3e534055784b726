/*
 * Renders a shopping cart as a RecyclerView with one row per CartModel: a store header followed by
 * nested views built by hand, one block per PromotionListBean and, inside each block, one row per
 * product. The bound views hold no logic of their own. Every tap, quantity change, check and long
 * press is forwarded to the CartActionIInter set through setCartAction, and each forward is
 * skipped while that listener is null. The public isEditMode flag picks which check state is
 * shown, so rows reflect a change to it, or to datas, only once they are bound again. Promotion
 * blocks and product rows are inflated anew on every bind rather than recycled.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * Read during each bind. When true, rows show the edit-selection flags (storeEditIsCheck,
     * isCheck) and long press does nothing. When false, rows show storeIsCheck and is_check == 1.
     * A change affects only rows bound afterwards.
     */
    public boolean isEditMode = false;
    //按店铺分组的购物车数据
    public ArrayList<CartModel> datas;
    private LayoutInflater inflater;
    /**
     * May stay null until setCartAction is called. Each handler reads this field at click time, so
     * a listener set after binding still receives events.
     */
    private CartActionIInter cartAction;
    /**
     * Kept as an Activity because it is used for getString, Toast and KeyboardUtil.setListener.
     */
    private Activity context;

    /**
     * 初始化数据
     *
     * @param datas
     * @param context
     */
    public CartAdapter(ArrayList<CartModel> datas, Activity context) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    //设置接口用的监听
    public void setCartAction(CartActionIInter cartAction) {
        this.cartAction = cartAction;
    }

    /**
     * 设置视图
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 获取子类视图，将子类填充进来
        return new CartViewHolder(inflater.inflate(R.layout.cart_item_parent_lay, null, false));
    }

    /**
     * Binds one store: header name, store check, free-shipping badge, then every promotion block,
     * and finally both header listeners again. A recycled holder therefore keeps nothing from its
     * previous position.
     */
    @Override
    public void onBindViewHolder(final CartViewHolder holder, int position) {

        //设置父类布局数据，把数据遍历给子类
        final CartModel data = datas.get(position);

        holder.setStoreName(data.getSeller_name());

        // The store box follows the same edit-mode split as the product boxes in createGoodsItem,
        // so header and children show the same kind of state.
        if(isEditMode){
            holder.setStoreCheck(data.storeEditIsCheck());
        }  else{
            holder.setStoreCheck(data.storeIsCheck());
        }

        //根据店铺给的数据判断是否包邮
        holder.setFreeShip(data.getPrice().getIs_free_freight() == 1);


        //添加子类，根据父类店铺名下的商品来添加子类
        holder.clearChildView();
        // Adds one promotion block per entry of getPromotionList. Each block receives the
        // store-wide gift and coupon lists so createChildView can turn ids into text. The
        // promotion list must not be null here.
        for (CartModel.PromotionListBean bean : data.getPromotionList()) {
            holder.addChildView(createChildView(data.getSeller_id(), bean,  data.getGiftList(), data.getGiftCouponList()));
        }

        //设置每个类的监听
        holder.cartStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    cartAction.toStore(data.getSeller_id());
                }
            }
        });
        // Replaces the listener left from any earlier bind, so the closure always refers to this
        // position's data.
        holder.storeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    // A CheckBox toggles itself before its click listener runs, so isCheck()
                    // already returns the state the user just picked.
                    cartAction.storeCheck(data, data.getSeller_id(), holder.isCheck());
                }
            }
        });
    }

    /**
     * 获取总长度
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list yields an empty cart instead of an exception.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 主要相加方法，添加到子视图中
     *
     * @param sellerid
     * @param data
     * @return
     */
    private View createChildView(int sellerid, final CartModel.PromotionListBean data,  final List<CartModel.FullDiscountGift> gifts, final List<CartModel.Coupon> coupons) {

        //在这里获得子类的视图
        View view = inflater.inflate(R.layout.cart_item_pro_parent_lay, null, false);

        // Container for this promotion's product rows, filled at the end of the method.
        LinearLayout cart_pro_childviewlay = (LinearLayout) view.findViewById(R.id.cart_pro_childviewlay);

        //促销信息相关控件
        LinearLayout cart_item_pro_group = (LinearLayout) view.findViewById(R.id.cart_item_pro_group);
        TextView cart_item_pro_group_discount = (TextView) view.findViewById(R.id.cart_item_pro_group_discount);
        TextView cart_item_pro_group_full_minus = (TextView) view.findViewById(R.id.cart_item_pro_group_full_minus);
        TextView cart_item_pro_group_freeship = (TextView) view.findViewById(R.id.cart_item_pro_group_freeship);
        TextView cart_item_pro_group_gift = (TextView) view.findViewById(R.id.cart_item_pro_group_gift);
        TextView cart_item_pro_group_point = (TextView) view.findViewById(R.id.cart_item_pro_group_point);
        TextView cart_item_pro_group_bonus = (TextView) view.findViewById(R.id.cart_item_pro_group_bonus);
        TextView cart_item_pro_group_content = (TextView) view.findViewById(R.id.cart_item_pro_group_content);



        //用来更显不同的状态的属性更改ui
        if (data.getPromotion_type() != null && data.getActivity_detail() != null) {
            // The promotion header appears only when both the type and the activity detail are
            // present. Otherwise it is hidden and gets no click handler.
            cart_item_pro_group.setVisibility(View.VISIBLE);

            //满减
            if(data.getActivity_detail().getIs_full_minus() == 1){
                cart_item_pro_group_full_minus.setVisibility(View.VISIBLE);
                // Every branch below writes the content text only while it is still blank. The
                // first enabled promotion, in the order full-minus, discount, free-ship, bonus,
                // point, gift, therefore fixes the text, and later ones only show their badges.
                // For example, is_full_minus=1 and is_discount=1 shows both badges but the
                // full-minus message.
                if(cart_item_pro_group_content.getText().toString().trim().equals("")){
                    // A spread price of 0 picks the short message with only the minus value. Any
                    // other spread price uses the longer format with subtotal, spread price and
                    // minus value, in that order.
                    if(data.getSpreadPrice() == 0){
                        cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_ymj_yyh_y), data.getActivity_detail().getMinus_value()));
                    }else{
                        cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_ym_hc_yh), data.getSubtotal(), data.getSpreadPrice(), data.getActivity_detail().getMinus_value()));
                    }
                }
            }else{
                cart_item_pro_group_full_minus.setVisibility(View.GONE);
            }
            //满折
            if(data.getActivity_detail().getIs_discount() == 1){
                cart_item_pro_group_discount.setVisibility(View.VISIBLE);
                if(cart_item_pro_group_content.getText().toString().trim().equals("")){
                    // Same split as full-minus: the short format takes only the discount value,
                    // the long one takes subtotal, spread price and discount value.
                    if(data.getSpreadPrice() == 0){
                        cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_ymz_yd), data.getActivity_detail().getDiscount_value()));
                    }else{
                        cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_ym_hc_dz), data.getSubtotal(), data.getSpreadPrice(), data.getActivity_detail().getDiscount_value()));
                    }

                }
            }else{
                cart_item_pro_group_discount.setVisibility(View.GONE);
            }
            //包邮
            if(data.getActivity_detail().getIs_free_ship() == 1){
                cart_item_pro_group_freeship.setVisibility(View.VISIBLE);
                if(cart_item_pro_group_content.getText().toString().trim().equals("")){
                    // The free-shipping message takes only the full_money threshold from the
                    // activity detail.
                    cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_mymyf), data.getActivity_detail().getFull_money()));
                }

            }else{
                cart_item_pro_group_freeship.setVisibility(View.GONE);
            }
            //赠优惠券
            if(data.getActivity_detail().getIs_send_bonus() == 1){
                cart_item_pro_group_bonus.setVisibility(View.VISIBLE);
                if(cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // Writes a fixed argument-less string if any coupon's id equals bonus_id. With
                    // no match the text stays blank, so the point or gift branch can still fill
                    // it.
                    for (CartModel.Coupon entity : coupons) {
                        if (entity.getCoupon_id() == data.getActivity_detail().getBonus_id()) {
                            cart_item_pro_group_content.setText(context.getString(R.string.string_syhj));
                        }
                    }
                }
            }else{
                cart_item_pro_group_bonus.setVisibility(View.GONE);
            }
            //赠积分
            if(data.getActivity_detail().getIs_send_point() == 1){
                cart_item_pro_group_point.setVisibility(View.VISIBLE);
                if(cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    cart_item_pro_group_content.setText(String.format(context.getString(R.string.string_s_jf), data.getActivity_detail().getPoint_value()));
                }
            }else{
                cart_item_pro_group_point.setVisibility(View.GONE);
            }
            //赠赠品
            if(data.getActivity_detail().getIs_send_gift() == 1){
                cart_item_pro_group_gift.setVisibility(View.VISIBLE);
                if(cart_item_pro_group_content.getText().toString().trim().equals("")) {
                    // Matches gift_id against the store's gift list to put the gift name in the
                    // text. With several matches the last one wins, and with none the text stays
                    // blank.
                    for (CartModel.FullDiscountGift entity : gifts) {
                        if (entity.getGift_id() == data.getActivity_detail().getGift_id()) {
                            cart_item_pro_group_content.setText(String.format(context.getString( R.string.string_szp), entity.getGift_name()));
                        }
                    }
                }
            }else{
                cart_item_pro_group_gift.setVisibility(View.GONE);
            }

            // The click sends the whole promotion entry plus the seller id passed into this
            // method.
            cart_item_pro_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cartAction != null){
                        cartAction.groupProDetail(data, sellerid);
                    }
                }
            });
        }else{
            cart_item_pro_group.setVisibility(View.GONE);
        }

        cart_pro_childviewlay.removeAllViews();
        // A null or empty product list leaves the block with its promotion header only.
        if (data.getProductList() != null && data.getProductList().size() > 0) {
            for (CartModel.PromotionListBean.ProductListBeanX entity : data.getProductList()) {
                cart_pro_childviewlay.addView(createGoodsItem(entity));
            }
        }
        return view;
    }

    /**
     * 创建单个商品的视图
     *
     * @param data
     * @return
     */
    private View createGoodsItem(final CartModel.PromotionListBean.ProductListBeanX data) {
        // Builds one product row and wires all of its controls. Quantity requests go to
        // updateGoodsNum; the shown number is not changed here.
        View childView = inflater.inflate(R.layout.cart_item_child_lay, null, false);

        LinearLayout cart_item_goods_all = (LinearLayout) childView.findViewById(R.id.cart_item_goods_all);//包含内容主体
        LinearLayout cart_item_pro_single = (LinearLayout) childView.findViewById(R.id.cart_item_pro_single);//单品促销
        LinearLayout checkbox_parent_ll = (LinearLayout) childView.findViewById(R.id.checkbox_parent_ll);
        CheckBox cart_item_checkbtn = (CheckBox) childView.findViewById(R.id.cart_item_checkbtn);//选中
        ImageView cart_item_goods_iv = (ImageView) childView.findViewById(R.id.cart_item_goods_iv);
        TextView cart_item_goods_name = (TextView) childView.findViewById(R.id.cart_item_goods_name);
        TextView cart_item_goods_spec = (TextView) childView.findViewById(R.id.cart_item_goods_spec);
        TextView cart_item_goods_price = (TextView) childView.findViewById(R.id.cart_item_goods_price);
        LinearLayout cart_likedelete_lay = (LinearLayout) childView.findViewById(R.id.cart_likedelete_lay);//这里是弹出的界面
        TextView cart_item_like = (TextView) childView.findViewById(R.id.cart_item_like);
        TextView cart_item_delete = (TextView) childView.findViewById(R.id.cart_item_delete);
        ImageButton cart_item_goods_numreduce = (ImageButton) childView.findViewById(R.id.cart_item_goods_numreduce);
        ImageButton cart_item_goods_numadd = (ImageButton) childView.findViewById(R.id.cart_item_goods_numadd);
        final EditText cart_item_goods_numtv = (EditText) childView.findViewById(R.id.cart_item_goods_numtv);//edit
        TextView cart_item_pro_single_content = (TextView) childView.findViewById(R.id.cart_item_pro_single_content);//单品促销内容
        TextView cart_item_pro_single_edit = (TextView) childView.findViewById(R.id.cart_item_pro_single_edit);//单品促销编辑

        //单品促销判断
        if (data.getSingle_list() != null && data.getSingle_list().size() > 0) {
            // Every single-item promotion with is_check == 1 sets the content text and the edit
            // handler, so when several are checked the last one is shown. The handler always
            // passes the whole single_list, not just the checked entry.
            for (CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX entity : data.getSingle_list()) {
                if (entity.getIs_check() == 1) {
                    cart_item_pro_single_content.setText(entity.getTitle());
                    cart_item_pro_single_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cartAction != null) {
                                cartAction.editPro(data.getSeller_name(), data.getSeller_id(), data.getProduct_id(), data.getSingle_list());
                            }
                        }
                    });
                    // This method only ever makes the single-promotion row visible, never hides
                    // it.
                    cart_item_pro_single.setVisibility(View.VISIBLE);
                }
            }
        }

        //编辑状态
        if (isEditMode) {
            // Edit mode shows the model's local isCheck flag. Normal mode shows is_check == 1.
            cart_item_checkbtn.setChecked(data.isCheck());
        } else {
            cart_item_checkbtn.setChecked(data.getIs_check() == 1);
        }

        AndroidUtils.setImageForError(cart_item_goods_iv.getContext(), cart_item_goods_iv, data.getGoods_image());
        cart_item_goods_name.setText(data.getName());
        cart_item_goods_spec.setText(data.getSpecString());
        // Shows the item subtotal, not the unit price, prefixed with the yuan sign.
        cart_item_goods_price.setText("￥" + AndroidUtils.formatPrice(data.getSubtotal()));
        cart_item_goods_numtv.setText("" + data.getNum());
        cart_item_goods_numadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0 and Integer.valueOf throws on non-numeric text; the lower
                // bound of 1 only guards the result of the increment.
                int num = (TextUtils.isEmpty(cart_item_goods_numtv.getText().toString().trim()) ? 0 : Integer.valueOf(cart_item_goods_numtv.getText().toString().trim())) + 1;
                // For example, text "3" sends 4, and blank text sends 1.
                if(num <= 0){
                    num = 1;
                }
                if (cartAction != null) {
                    cartAction.updateGoodsNum(data.getProduct_id(), num);
                }
            }
        });
        cart_item_goods_numreduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = (TextUtils.isEmpty(cart_item_goods_numtv.getText().toString().trim()) ? 0 : Integer.valueOf(cart_item_goods_numtv.getText().toString().trim())) - 1;
                // Never requests fewer than 1: text "1" gives 0 and blank text gives -1, and both
                // make no call.
                if (cartAction != null && num > 0) {
                    cartAction.updateGoodsNum(data.getProduct_id(), num);
                }
            }
        });
        //事件切换数量
        cart_item_goods_numtv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String goods_count = cart_item_goods_numtv.getText().toString().trim();
                // Only the Done action is handled. Any other IME action falls through without
                // sending.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    // Blank input or a value of zero shows a toast and sends nothing. Any other
                    // number is parsed as is, so "05" sends 5.
                    if(TextUtils.isEmpty(goods_count) || Integer.parseInt(goods_count) == 0){
                        Toast.makeText(context, context.getString(R.string.string_qsrsl_g), Toast.LENGTH_SHORT).show();
                    }else{
                        if(cartAction != null){
                            cartAction.updateGoodsNum(data.getProduct_id(), Integer.valueOf(goods_count));
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the IME's default Done handling
                // still runs.
                return false;
            }
        });
        //监听键盘做出实际数量显示
        KeyboardUtil.setListener(context, new KeyboardUtil.SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }
            // When the keyboard hides, the field is reset to the model's num. A value typed but
            // never confirmed with Done is therefore discarded.
            @Override
            public void keyBoardHide(int height) {
                //当软键盘消失时，重置实际数量
                cart_item_goods_numtv.setText("" + data.getNum());
            }
        });
        //选中
        checkbox_parent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler sits on the layout around the box, not on the box itself. It sends
                // the negation of the box's current state, which is the state the user asks for,
                // and leaves the box unchanged.
                if (cartAction != null) {
                    cartAction.check(data, data.getProduct_id(), !cart_item_checkbtn.isChecked());
                }
            }
        });
        //跳转商品详情
        View.OnClickListener detailClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cartAction != null) {
                    cartAction.toGoodsDatil(data.getGoods_id());
                }
            }
        };
        // A tap anywhere on the content body opens the goods detail, using goods_id rather than
        // product_id.
        cart_item_goods_all.setOnClickListener(detailClick);
        //长按显示
        final LinearLayout goodsContent = cart_item_goods_all;
        goodsContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside edit mode, a long press sends the row's on-screen y (location[1]) as
                // top, together with both ids. The method returns true in both modes, so a long
                // press never also fires the tap handler.
                if (!isEditMode) {
                    int[] location = new int[2];
                    goodsContent.getLocationOnScreen(location);
                    if (cartAction != null) {
                        cartAction.showOtherView(location[1], data.getProduct_id(), data.getGoods_id());
                    }
                }
                return true;
            }
        });
        //点击隐藏弹出的喜欢/删除层
        final LinearLayout otherLay = cart_likedelete_lay;
        // Tapping the like/delete layer hides it again.
        otherLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherLay.setVisibility(View.GONE);
            }
        });

        return childView;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any recycled holder can serve any position.
        return 1;
    }

    //购物车操作的接口
    public interface CartActionIInter {
        //选中father商品
        void storeCheck(CartModel cartModel, int storeid, boolean isCheck);

        //跳转商店
        void toStore(int storeid);

        //修改商品数量
        void updateGoodsNum(int id, int num);

        //跳转到商品详情
        void toGoodsDatil(int goods_id);

        //选中child子商品
        void check(CartModel.PromotionListBean.ProductListBeanX data, int product_id, boolean isCheck);

        //显示删除和喜欢
        void showOtherView(int top, int product_id, int goods_id);

        //优惠
        void editPro(String seller_name, int seller_id, int product_id, List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> entity);

        //查看促销详情
        void groupProDetail(CartModel.PromotionListBean entity, int seller_id);
    }


    /**
     * 界面类
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        /**
         * Target for the promotion blocks that onBindViewHolder clears and refills on every bind.
         */
        private LinearLayout cartChildViewLayout;
        //全选打钩CheckBox
        private CheckBox storeCheckBox;
        //商店名
        private TextView cartStoreName;
        //是否包邮
        private TextView cartStoreIsfreeship;

        /**
         * Looks up the header views once per holder, from the cart_item_parent_lay row inflated in
         * onCreateViewHolder.
         */
        public CartViewHolder(View itemView) {
            super(itemView);

            storeCheckBox = (CheckBox) itemView.findViewById(R.id.cart_store_checkbtn);
            cartStoreName = (TextView) itemView.findViewById(R.id.cart_store_name);
            cartStoreIsfreeship = (TextView) itemView.findViewById(R.id.cart_store_isfreeship);

            cartChildViewLayout = (LinearLayout) itemView.findViewById(R.id.cart_store_childviewlay);



        }

        //设置商店名
        private void setStoreName(String name) {
            cartStoreName.setText(name);
        }

        //设置是否选择
        private void setStoreCheck(boolean isCheck) {
            storeCheckBox.setChecked(isCheck);
        }

        /**
         * Read by the store checkbox click handler after the box has toggled.
         */
        private boolean isCheck() {
            return storeCheckBox.isChecked();
        }

        private void setFreeShip(boolean isFree) {
            // GONE rather than INVISIBLE, so a store without free shipping leaves no empty gap for
            // the badge.
            cartStoreIsfreeship.setVisibility(isFree ? View.VISIBLE : View.GONE);
        }

        private void addChildView(View childView) {
            cartChildViewLayout.addView(childView);
        }

        private void clearChildView() {
            cartChildViewLayout.removeAllViews();
        }

    }
}
