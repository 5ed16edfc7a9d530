/*
 * Shows the cities of one province as a list, with the province picked by the 1-based "city_type"
 * extra, and routes a tap on a city to one of three outcomes. The province data comes from the
 * shared F.provinceCities list, and the tap handler reads the province at city_type - 1 and the
 * tapped city from it. In doctor-authentication mode a province with more than one city opens
 * hospital selection. Otherwise a city with no areas stores the address and closes the location
 * screens, and any other city opens district selection. The static instance field, like
 * LocationCityActivity.instance, lets screens in this flow be finished from elsewhere.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.NewProCityAdapter;
import com.galdalix.expert.adapter.ProCityAdapter;
import com.galdalix.expert.json.AreaCity;
import com.galdalix.expert.json.CityBean;
import com.galdalix.expert.json.Citys;
import com.galdalix.expert.json.DistrictBean;
import com.galdalix.expert.json.LocationCityBean;
import com.galdalix.expert.json.ProvinceBean;
import com.galdalix.expert.json.ProvinceCity;
import com.galdalix.expert.utils.XmlParserHandler;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class LocationCityItemActivity extends BaseAvtivity {
    private XItemHeadLayout locationo_city_item_h;

    /**
     * Points at the latest created screen of this kind, set after initView in create, so other
     * screens can finish it the way this one finishes LocationCityActivity.instance.
     */
    public static LocationCityItemActivity instance;

    private ListView location_item_list;
    private ListView location_list;

    private List<ProvinceCity> provinceties;
    private List<Citys> cityLists;
    private List<AreaCity> areaList;
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    protected String mCurrentDistrictName = "";
    private String xml_val = "";
    private boolean isActDoctorAuthentication;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.location_city_item);
        initView();
        instance = this;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Defaults to false when the extra is absent; it decides the hospital branch in the click
        // handler and is passed on to whichever screen opens next.
        isActDoctorAuthentication=getIntent().getBooleanExtra("isActDoctorAuthentication",false);
        locationo_city_item_h = (XItemHeadLayout) findViewById(R.id.locationo_city_item_h);
        locationo_city_item_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LocationCityItemActivity.this.finish();
            }
        });//返回按钮的点击
        locationo_city_item_h.setTitle("所在城市");
        location_item_list = (ListView) findViewById(R.id.location_item_list);
        location_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            private ArrayList<CityBean> cityList;
            // Kept on the listener so the district branch can send it as city_num after the loop
            // ends.
            private int ju_num;

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, final int position,
                                    long id) {
                for (int i = 0; i < provinceties.size(); i++) {
                    Intent intent = getIntent();
                    // city_type is 1-based, so city_type 3 reads provinceties.get(2); getExtras()
                    // must not be null, and each pass computes the same index.
                    int ju_phone = intent.getExtras().getInt("city_type");
                    ju_num = ju_phone - 1;
                    mCurrentProviceName = provinceties.get(ju_num).getPlace_name();
                    // Appends the province name once per pass of the outer loop, so list grows by
                    // provinceties.size() entries on every tap.
                    list.add(new LocationCityBean(mCurrentProviceName));
                    cityLists = provinceties.get(0).getCitys();
                    // Only the chosen province's city list is kept; the tapped row index,
                    // position, then picks the city and its areas.
                    cityLists = provinceties.get(ju_num).getCitys();
                    for (int k = 0; k < cityLists.size(); k++) {
                        // After the loop, mCurrentCityName and areaList describe the tapped city;
                        // an empty city list leaves them as they were after the previous tap.
                        mCurrentCityName = cityLists.get(position).getPlace_name();
                        areaList=cityLists.get(position).getAreaCities();
                    }
                }
                // The size tested here is the chosen province's city count, so a province with a
                // single city skips hospital selection even in authentication mode.
                if(isActDoctorAuthentication&&cityLists.size()>1){
                    Intent intentnew=new Intent(LocationCityItemActivity.this,ActChoseHospital.class);
                    // Joins the names with a comma, so province A and city B give "A,B", and sends
                    // the tapped city's place code with them.
                    intentnew.putExtra("poistion",mCurrentProviceName+","+mCurrentCityName);
                    intentnew.putExtra("code",cityLists.get(position).getPlace_code());
                    intentnew.putExtra("isActDoctorAuthentication",isActDoctorAuthentication);
                    startActivity(intentnew);
                }else if(areaList.size()==0){
                    // Stores the names with no separator, so A and B become "AB". It then closes
                    // the province screen if it is still open, and closes this one, which ends the
                    // selection.
                    GlobalUtil.sharedPreferencesSaveOrUpdate(LocationCityItemActivity.this, "address",mCurrentProviceName+mCurrentCityName);
                    if(LocationCityActivity.instance!=null){
                        LocationCityActivity.instance.finish();
                    }
                    LocationCityItemActivity.this.finish();
                }
                else {
                    Intent intent2 = new Intent();
                    // dis_type is 1-based like city_type, while city_num is the 0-based province
                    // index; tapping row 0 of province index 2 sends dis_type 1 and city_num 2.
                    intent2.putExtra("dis_type", position + 1);
                    intent2.putExtra("city_num", ju_num);
                    intent2.putExtra("choose", true);
                    intent2.putExtra("isActDoctorAuthentication",isActDoctorAuthentication);
                    intent2.setClass(LocationCityItemActivity.this,
                            LocationCityDistrictActivity.class);
                    startActivity(intent2);
                }
            }

        });
        // Uses the shared F.provinceCities list directly, so it must be filled before this screen
        // opens; a null list throws at size().
        this.provinceties = F.provinceCities;
        // With an empty province list no adapter is set and the list stays blank; otherwise it
        // shows the cities of province index city_type - 1.
        for (int i = 0; i < provinceties.size(); i++) {
            Intent intent = getIntent();
            int ju_phone = intent.getExtras().getInt("city_type");
            int ju_num = ju_phone - 1;
            provinceties.get(0).getCitys();
            List<Citys> cityList = provinceties.get(ju_num).getCitys();
            location_item_list.setAdapter(new NewProCityAdapter(LocationCityItemActivity.this, cityList));
        }
    }

    protected String[] mProvinceDatas;
    List<ProvinceBean> provinceList = null;

    ArrayList<LocationCityBean> list = new ArrayList<LocationCityBean>();
    ArrayList<DistrictBean> districtList = new ArrayList<DistrictBean>();

    Map<String, String> params = new HashMap<String, String>();

    /**
     * 解析省市区的XML数据
     */

    private void initProvinceDatas() {
        // Parses the province_data.xml asset with a SAX parser and XmlParserHandler into
        // provinceList. It then shows the CityBean list of province index city_type - 1 through
        // ProCityAdapter, an alternative to the NewProCityAdapter data set in initView.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            //创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            //解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();

            provinceList = handler.getDataList();
            // Only sized to the province count here, so its slots stay null.
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                Intent intent = getIntent();
                int ju_phone = intent.getExtras().getInt("city_type");
                int ju_num = ju_phone - 1;
                provinceList.get(0).getCityList();
                ArrayList<CityBean> cityList1 = provinceList.get(ju_num).getCityList();
                location_item_list.setAdapter(new ProCityAdapter(LocationCityItemActivity.this, cityList1));

            }
        } catch (Throwable e) {
            // Any failure, from a missing asset to a parse error or a bad index, is only printed,
            // and the list keeps whatever adapter it already had.
            e.printStackTrace();
        }
    }

}
