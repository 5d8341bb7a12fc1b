/*
 * Defines a plain data holder for one home-screen payload: four public lists, each of its own
 * nested record type, plus a bare list of strings. Every nested record keeps all of its values as
 * public String fields, with a getter and setter for each. Callers can read and write the fields
 * directly or through the accessors, and both reach the same storage. Only NiceclassifyBean can be
 * passed through an Android Parcel. It writes and reads its eight strings in one fixed order, so
 * those two paths must stay in step.
 */
package com.quaratra.demeanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeDataBean {
    /**
     * Each list field stays null until it is assigned directly or through its setter. Callers must
     * check for null before they iterate.
     */
    public List<NiceclassifyBean> niceclassify;
    public List<GoodsBean> goods;
    public List<GoodsclassifyBean> goodsclassify;
    public List<BannerBean> banner;

    /**
     * Unlike the other lists, this one has no getter or setter, so it can only be reached as a
     * public field.
     */
    public List<String> strings;

    /**
     * Returns the stored list reference itself, not a copy. A caller that adds or removes elements
     * changes this object's data.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Stores the given reference as is, so a null argument clears the banner list. Later changes
     * the caller makes to that list also show up here.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public List<NiceclassifyBean> getNiceclassify() {
        return niceclassify;
    }

    public void setNiceclassify(List<NiceclassifyBean> niceclassify) {
        this.niceclassify = niceclassify;
    }

    /**
     * Every banner value, including the sort key and the insert time, is a String. Ordering or
     * comparing banners needs an explicit parse, because sorting the strings compares text, so
     * "10" comes before "9".
     */
    public static class BannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
        public String to_id;
        public String to_type;

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }
    }

    /**
     * Price, sales, stock, sort and the seckill flag are all held as Strings. Parse them before
     * doing arithmetic or comparisons, and be ready for null or non-numeric text, since nothing
     * here validates them.
     */
    public static class GoodsBean {
        public String classify_id;
        public String doctor_id;
        public String goods_details;
        public String goods_id;
        public String goods_img;
        public String goods_intro;
        public String goods_listimg;
        public String goods_name;
        public String goods_price;
        public String goods_sales;
        public String goods_sort;
        public String goods_state;
        public String goods_stock;
        public String hospital_id;
        public String insert_time;
        public String is_seckill;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_intro() {
            return goods_intro;
        }

        public void setGoods_intro(String goods_intro) {
            this.goods_intro = goods_intro;
        }

        public String getGoods_listimg() {
            return goods_listimg;
        }

        public void setGoods_listimg(String goods_listimg) {
            this.goods_listimg = goods_listimg;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_sales() {
            return goods_sales;
        }

        public void setGoods_sales(String goods_sales) {
            this.goods_sales = goods_sales;
        }

        public String getGoods_sort() {
            return goods_sort;
        }

        public void setGoods_sort(String goods_sort) {
            this.goods_sort = goods_sort;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(String goods_state) {
            this.goods_state = goods_state;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }
    }

    /**
     * A four-field category record. Its classify_id is a String, just like GoodsBean.classify_id,
     * so the two can be matched with equals.
     */
    public static class GoodsclassifyBean {
        public String classify_id;
        public String classify_img;
        public String classify_name;
        public String insert_time;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public void setClassify_img(String classify_img) {
            this.classify_img = classify_img;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor. The only
     * constructor left is protected and needs a Parcel, so code outside the package and its
     * subclasses gets instances through CREATOR.createFromParcel.
     */
    public static class NiceclassifyBean implements Parcelable {
        public String insert_time;
        public String nice_color;
        public String nice_hide;
        public String nice_id;
        public String nice_img;
        public String nice_name;
        public String nice_sort;
        public String nice_theme;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: insert_time, nice_hide,
         * nice_id, nice_img, nice_name, nice_sort, nice_color, nice_theme. That order is not the
         * order the fields are declared in. All eight are strings, so a mismatch would not fail.
         * It would silently put values in the wrong fields, for example a colour landing in
         * nice_hide.
         */
        protected NiceclassifyBean(Parcel in) {
            insert_time = in.readString();
            nice_hide = in.readString();
            nice_id = in.readString();
            nice_img = in.readString();
            nice_name = in.readString();
            nice_sort = in.readString();
            // nice_color and nice_theme are read last because they are written last. Any new field
            // must go at the same position in both methods.
            nice_color=in.readString();
            nice_theme=in.readString();
        }

        /**
         * Android's Parcelable contract finds this public static final field named CREATOR by name
         * and uses it to rebuild objects when they are unparceled, for example from an Intent or
         * Bundle.
         */
        public static final Creator<NiceclassifyBean> CREATOR = new Creator<NiceclassifyBean>() {
            @Override
            public NiceclassifyBean createFromParcel(Parcel in) {
                // Each call consumes eight strings from the Parcel's current position, so the
                // Parcel must be positioned at the start of a record this class wrote.
                return new NiceclassifyBean(in);
            }

            @Override
            public NiceclassifyBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null. Android fills it
                // when it unparcels an array of these objects.
                return new NiceclassifyBean[size];
            }
        };

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getNice_color() {
            return nice_color;
        }

        public void setNice_color(String nice_color) {
            this.nice_color = nice_color;
        }

        public String getNice_theme() {
            return nice_theme;
        }

        public void setNice_theme(String nice_theme) {
            this.nice_theme = nice_theme;
        }

        public String getNice_hide() {
            return nice_hide;
        }

        public void setNice_hide(String nice_hide) {
            this.nice_hide = nice_hide;
        }

        public String getNice_id() {
            return nice_id;
        }

        public void setNice_id(String nice_id) {
            this.nice_id = nice_id;
        }

        public String getNice_img() {
            return nice_img;
        }

        public void setNice_img(String nice_img) {
            this.nice_img = nice_img;
        }

        public String getNice_name() {
            return nice_name;
        }

        public void setNice_name(String nice_name) {
            this.nice_name = nice_name;
        }

        public String getNice_sort() {
            return nice_sort;
        }

        public void setNice_sort(String nice_sort) {
            this.nice_sort = nice_sort;
        }

        /**
         * Zero means the parcel carries no file descriptors or other special objects. Only strings
         * are written here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored because every field is written the same way.
         * Parcel.writeString accepts null, and readString returns it as null, so unset fields
         * survive the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(insert_time);
            dest.writeString(nice_hide);
            dest.writeString(nice_id);
            dest.writeString(nice_img);
            dest.writeString(nice_name);
            dest.writeString(nice_sort);
            // Keep these last two writes after nice_sort. The constructor reads nice_color seventh
            // and nice_theme eighth.
            dest.writeString(nice_color);
            dest.writeString(nice_theme);
        }
    }
}
