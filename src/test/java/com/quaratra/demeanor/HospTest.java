/*
 * Tests the hospital, doctor and goods screens and the hospital and doctor searches against the
 * backend's JSON state. Before each test, addGoods puts two goods of hospital 1 at the front of
 * the goods records. start() builds an activity from key/value string extras and lets it settle.
 * text() and shows() find a shown TextView by the start of its text, and click() climbs to the row
 * in a RecyclerView. Several screens load after half a second, so the tests advance 600 and settle
 * before reading views. Each opening is checked through the id extra of the activity started.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;
import com.quaratra.demeanor.ui.activity.DoctorPresentActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailsActivity;
import com.quaratra.demeanor.ui.activity.HospDeatilsActivity;
import com.quaratra.demeanor.ui.activity.HospSearchListActivity;
import com.quaratra.demeanor.ui.adapter.holder.DoctorListCategoryView;
import com.quaratra.demeanor.ui.fragment.searchFrag.SearchHospListFrag;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Hospitals, doctors and booking. */
public class HospTest extends AppTest {

    /** The shop's goods of hospital 1 (the shop area's records; added here until they land). */
    @Before
    public void goods() {
        // Runs before every test, so each test's backend holds goods 501 and 502.
        addGoods(backend);
    }

    static void addGoods(Backend backend) {
        // Gson's parse is lenient, so it accepts the single-quoted strings and unquoted keys
        // below.
        com.google.gson.JsonArray goods = new JsonParser().parse("["
                    + "{goods_id:'501',hospital_id:'1',goods_name:'双眼皮',goods_price:'3800',goods_intro:'全切',goods_img:'/g/501.jpg',goods_listimg:['/g/501.jpg'],comments:[],classify_id:'7',classify_name:'眼部'},"
                    + "{goods_id:'502',hospital_id:'1',goods_name:'水光针',goods_price:'980',goods_intro:'',goods_img:'/g/502.jpg',goods_listimg:['/g/502.jpg'],comments:[],classify_id:'8',classify_name:'皮肤'}]").getAsJsonArray();
        // Any existing goods are appended after the two new ones. When there is no goods array
        // yet, the two make up the whole array.
        if (backend.state().has("goods")) goods.addAll(backend.state().getAsJsonArray("goods"));
        // add replaces the earlier goods property with the merged array.
        backend.state().add("goods", goods);  // first, as the hospital's newest goods
    }

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        // Extras are read in pairs, key then value, so an odd count would read past the end of the
        // array.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        advance(100);
        return activity;
    }

    /** The shown TextView whose text starts with the given one. */
    static TextView text(View root, String start) {
        // Matches the start of the text, on shown views only, and returns null instead of failing,
        // so absence checks use it too.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView shows(Activity activity, String start) {
        TextView view = text(activity.getWindow().getDecorView(), start);
        // Fails with the searched prefix in the message when nothing shown matches.
        assertNotNull("shows " + start, view);
        return view;
    }

    /** Clicks the list item that holds the view. */
    static void click(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Clicks the row view itself, since the list items take their clicks on the row.
        view.performClick();
    }

    @Test
    public void doctorPageShowsIntroductionCasesAndGoods() {
        DoctorDetailActivity doctor = start(DoctorDetailActivity.class, "doctorId", "11");
        shows(doctor, "王医生");
        shows(doctor, "资质编号：110310000001");
        shows(doctor, "双眼皮");
        shows(doctor, "¥980");
        // 水光针 is goods 502 in the doctor's goods list.
        click(shows(doctor, "水光针"));  // a goods item opens its detail
        assertEquals("502", next(doctor, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
        doctor.findViewById(R.id.iv_doctor_detail).performClick();
        DoctorPresentActivity present = next(doctor, DoctorPresentActivity.class);
        settle();
        advance(100);
        // The introduction page puts name, qualification number and specialties in one text,
        // separated by newlines.
        shows(present, "王医生\n资质编号：110310000001\n擅长：双眼皮、隆鼻");
        ViewPager pager = present.findViewById(R.id.viewpager);
        // Page 2 is the honours tab, which loads in two steps, hence the two settle() calls below.
        pager.setCurrentItem(2);
        advance(100);
        settle();
        settle();  // located first, then the honours
        RecyclerView honors = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.myRecyclerView);
        assertEquals(1, honors.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void hospitalPageShowsGoodsAndDoctorsAndOpensTheDoctor() {
        HospDeatilsActivity hosp = start(HospDeatilsActivity.class, "hospitalId", "1");
        shows(hosp, "双眼皮");
        shows(hosp, "¥3800");
        ((ViewPager) hosp.findViewById(R.id.viewpager)).setCurrentItem(1);
        advance(600);  // the doctors load after half a second
        settle();
        advance(100);
        shows(hosp, "李医生");
        click(shows(hosp, "王医生"));
        // 王医生 is doctor 11, as on the doctor page.
        assertEquals("11", shadowOf(hosp).getNextStartedActivity().getStringExtra("doctorId"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void hospitalMainTabShowsInfoPicturesGoodsAndDoctorsAndOpensAGoods() {
        HospDeatilsActivity hosp = start(HospDeatilsActivity.class, "hospitalId", "1");
        advance(600);  // the main tab loads after half a second
        settle();
        advance(100);
        ViewPager pager = hosp.findViewById(R.id.viewpager);
        View main = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // Each entry is a prefix check. The consumption and doctor counts show as two-line texts.
        for (String info : new String[]{"柚美医疗美容医院", "成立时间  2012-05-01", "一家专注医疗美容的综合医院。", "128\n 消费", "2\n 医生", "双眼皮", "¥980"}) {
            assertNotNull(info, text(main, info));
        }
        RecyclerView list = main.findViewById(R.id.xrecyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);  // the doctors' row, under the goods
        advance(100);
        assertNotNull(text(main, "王医生"));
        assertNotNull(text(main, "李医生"));
        list.scrollToPosition(0);
        advance(100);
        // After scrolling back to the top: one qualification picture and two environment pictures.
        assertEquals(1, main.<RecyclerView>findViewById(R.id.rv_qualification).getAdapter().getItemCount());
        assertEquals(2, main.<RecyclerView>findViewById(R.id.rv_environment).getAdapter().getItemCount());
        click(text(main, "双眼皮"));
        assertEquals("501", next(hosp, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
        main.findViewById(R.id.tv_project_num).performClick();  // "项目" opens the project tab
        advance(100);
        // The project counter switches the pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        click(text(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), "水光针"));
        assertEquals("502", next(hosp, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    /** The hospital search list (the search screen's hospital tab) for the keyword. */
    static FragmentActivity search(String keyword) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment in its content view, and commitNow adds it at
        // once, so its view exists before the waits.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchHospListFrag.newInstance(keyword)).commitNow();
        settle();
        advance(600);  // the list refreshes after half a second
        settle();
        advance(100);
        return host;
    }

    @Test
    public void hospitalSearchByKeywordOpensTheHospital() {
        FragmentActivity host = search("口腔");
        // The keyword 口腔 must leave hospital 1 out and keep the clinic.
        assertNull(text(host.getWindow().getDecorView(), "柚美医疗美容医院"));
        click(shows(host, "柚美口腔诊所"));
        HospDeatilsActivity hosp = next(host, HospDeatilsActivity.class);
        // The clinic is hospital 2.
        assertEquals("2", hosp.getIntent().getStringExtra("hospitalId"));
    }

    @Test
    public void hospitalListLoadsTenAtATime() {
        for (int i = 1; i <= 12; i++) {
            // Hospitals h1 to h12, named 柚美分院1 to 柚美分院12, all match 分院, so the search has 12
            // results to page through.
            backend.state().getAsJsonArray("hospitals").add(new JsonParser().parse("{hospital_id:'h" + i
                    + "',hospital_name:'柚美分院" + i + "',hospital_latitude:31.2,hospital_longitude:121.4,score:'8'}"));
        }
        XRecyclerView list = search("分院").findViewById(R.id.xrecyclerView);
        assertEquals(10 + 2, list.getAdapter().getItemCount());  // with the refresh header and the footer
        // Position 11 is the last row on the first page. Reporting an idle scroll state there lets
        // the list ask for the next page.
        list.scrollToPosition(11);
        advance(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        advance(600);
        settle();
        advance(100);
        // The remaining 2 hospitals are appended: 12 items plus the header and footer.
        assertEquals(12 + 2, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void doctorListShowsEveryHospitalsDoctorsAndOpensOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The category view takes the caller's latitude and longitude, and the distances it shows
        // are measured from them.
        host.setContentView(new DoctorListCategoryView(host, 31.2304, 121.4737));
        settle();
        advance(100);
        shows(host, "李医生");
        shows(host, "柚美口腔诊所");
        shows(host, "164.9");  // km from the caller in Shanghai to the clinic in Hangzhou
        click(shows(host, "陈医生"));
        // 陈医生 is doctor 21.
        assertEquals("21", next(host, DoctorDetailActivity.class).getIntent().getStringExtra("doctorId"));
    }

    /** Types the keyword into the hospital's search list and waits for both lists to refresh. */
    private static void searchIn(Activity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_modify_et)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        advance(600);  // the lists refresh after half a second
        settle();
        advance(100);
    }

    @Test
    public void hospitalSearchListFindsGoodsAndDoctorsByKeyword() {
        HospSearchListActivity search = start(HospSearchListActivity.class, "hospitalId", "1");
        // start() waits only 100, so another 600 covers the delayed first load before the lists
        // are read.
        advance(600);
        settle();
        advance(100);
        shows(search, "双眼皮");
        searchIn(search, "水光");
        // The 水光 filter drops 双眼皮 from the goods list.
        assertNull(text(search.getWindow().getDecorView(), "双眼皮"));
        click(shows(search, "水光针"));
        assertEquals("502", next(search, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));

        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        advance(600);  // the doctors load when their tab shows
        settle();
        // On the doctors tab, 王 keeps 王医生, who has 120 bookings, and drops 李医生.
        searchIn(search, "王");
        assertNull(text(search.getWindow().getDecorView(), "李医生"));
        shows(search, "120人预约");
        click(shows(search, "王医生"));
        assertEquals("11", next(search, DoctorDetailActivity.class).getIntent().getStringExtra("doctorId"));
    }
}
