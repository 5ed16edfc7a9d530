/*
 * Shows search results in one RecyclerView, either for a single search type or for every type at
 * once when the type argument is "0", using eleven per-type adapters. initView reads the arguments
 * and sets the page size (3 for all-type, 10 otherwise), then builds the adapters and sends the
 * first request through doSearch. Results come back from the view model's LiveData into
 * onSearchResult. In all-type mode it rebuilds the layout in the order of the returned types; in
 * single-type mode it appends a page to that type's adapter. Keyword changes arrive over EventBus
 * and reset the lists before searching again. Load-more recounts the loaded items to pick the next
 * page, and exposure records from the adapters are sent to analytics before each search and on
 * back press.
 */
package com.galdalix.expert.search.view.fragment;

import search.SearchTypes;

import app.common.constants.ShareUrls;

import app.router.RouterHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.databinding.RouterFragmentSimpleListBinding;
import com.common.base.event.SearchKeywordChangeEvent;
import com.common.base.event.SearchMoreEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.search.SearchActicleVo;
import com.common.base.model.search.SearchBody;
import com.common.base.model.search.SearchCaseVo;
import com.common.base.model.search.SearchDiseaseVo;
import com.common.base.model.search.SearchDoctorVo;
import com.common.base.model.search.SearchEducationCenterVo;
import com.common.base.model.search.SearchHospotalVo;
import com.common.base.model.search.SearchMbResearchVo;
import com.common.base.model.search.SearchMedicinalVo;
import com.common.base.model.search.SearchNewsPopularScienceVo;
import com.common.base.model.search.SearchPlaceholder;
import com.common.base.model.search.SearchVideoVo;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.BaseFeedItemHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.search.R;
import com.galdalix.expert.search.view.adapter.searchResult.ArticleSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.BaseSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.CaseSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.DiseaseSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.HospitalSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.MBResearchSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.MedicalPopularSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.MedicalSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.NewsSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.TreatmentCenterSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.UserSearchResultAdapter;
import com.galdalix.expert.search.view.adapter.searchResult.VideoSearchResultAdapter;
import com.galdalix.expert.search.viewmodel.SearchResultViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapters' exposure callback: each adapter is attached with this fragment as its
 * listener, so items reported as exposed are buffered in exposureRecords.
 */
public class SearchResultFragment extends BaseBindingFragment<RouterFragmentSimpleListBinding, SearchResultViewModel> implements BaseSearchResultAdapter.OnItemExposureListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String TYPE_ARG_KEY = "ARGUMENT_TYPE";
    private static final String KEYWORD_ARG_KEY = "ARGUMENT_KEYWORD";
    /**
     * Replaced in initView by the argument value, which may be null. doSearch then returns at once
     * and no request is ever sent.
     */
    private String searchType = "0";
    /**
     * Keyword of the last request sent. doSearch compares it to keyword to skip repeat requests,
     * onKeywordChange sets it to "" to force a fresh one, and updateEmptyView treats it as empty
     * when nothing has been searched yet.
     */
    private String lastKeyword;
    private String keyword;
    /**
     * Number of items already loaded when the next request is built. doSearch derives the page
     * from it: with pageSize 10 and 20 loaded items, it asks for page 20 / 10 + 1 = 3.
     */
    private int totalItemCount;
    /**
     * Value of totalItemCount at the last request. If it has not changed, a repeat call for the
     * same keyword sends nothing.
     */
    private int lastRequestedCount;
    private int pageSize;
    private boolean isAllTypeSearch;

    /**
     * Holds the adapters in the same type order as resultLists. It is iterated to attach each
     * adapter and to refresh all of them.
     */
    private List<BaseSearchResultAdapter> adapters = new ArrayList<>();
    /**
     * Holds the same list objects that were handed to the adapter constructors, so clearing or
     * counting through it covers every type.
     */
    private List<List> resultLists = new ArrayList<>();
    private List<SearchCaseVo> caseList = new ArrayList<>();
    private List<SearchDoctorVo> doctorList = new ArrayList<>();
    private List<SearchVideoVo> videoList = new ArrayList<>();
    private List<SearchActicleVo> articleList = new ArrayList<>();
    private List<SearchDiseaseVo> diseaseList = new ArrayList<>();
    private List<SearchMedicinalVo> medicinalList = new ArrayList<>();
    private List<SearchEducationCenterVo> educationCenterList = new ArrayList<>();
    private List<SearchNewsPopularScienceVo> newsList = new ArrayList<>();
    private List<SearchNewsPopularScienceVo> popularScienceList = new ArrayList<>();
    private final List<SearchHospotalVo> hospitalList = new ArrayList<>();
    private List<SearchMbResearchVo> mbResearchList = new ArrayList<>();
    private CaseSearchResultAdapter caseAdapter;
    private UserSearchResultAdapter userAdapter;
    private VideoSearchResultAdapter videoAdapter;
    private ArticleSearchResultAdapter articleAdapter;
    private DiseaseSearchResultAdapter diseaseAdapter;
    private MedicalSearchResultAdapter medicinalAdapter;
    private TreatmentCenterSearchResultAdapter treatmentCenterAdapter;
    private NewsSearchResultAdapter newsAdapter;
    private MedicalPopularSearchResultAdapter popularScienceAdapter;
    private HospitalSearchResultAdapter hospitalAdapter;
    /**
     * Passed to the view model with each request. retrySearch sets it to false to force one
     * request, and doSearch resets it to true after any call with a non-empty keyword.
     */
    private boolean forceReload = true;
    /**
     * Set by the first single-type result so the adapter is registered, and load-more attached,
     * only once.
     */
    private boolean adaptersBound = false;
    private MBResearchSearchResultAdapter mbResearchAdapter;
    /**
     * Starts as the builder created in setupAdapters. Each all-type result replaces it, so
     * adapters are added in the order of the new result.
     */
    private BaseFeedItemHelper.Builder adapterManager;
    private LoadMoreDelegateAdapter loadMoreAdapter;
    /**
     * Buffered exposure entries, each a map with resourceType, resourceCode and position. They are
     * sent and cleared by doSearch and onBackPressed.
     */
    List<HashMap<String,Object>> exposureRecords = new ArrayList<>();
    /**
     * Set in bindItemClickListeners to "SEARCH." plus the type code, for example "SEARCH.30", or
     * "" when the type is blank.
     */
    String analyticsPageId;
    /**
     * Event name from getSearchTypeEventName, passed as the type argument by most click trackers.
     */
    private String trackingType;

    /**
     * Adds up the sizes of all non-empty result lists. For example, ten loaded cases and nothing
     * else give 10, which makes the next request ask for page 2 at pageSize 10.
     */
    private int countLoadedItems() {
        int count = 0;
        for (List list : resultLists) {
            if (!ListUtils.isEmpty(list)) {
                count += list.size();
            }
        }
        return count;
    }

    /**
     * Stores the type code and keyword in the arguments; initView reads them on first layout.
     */
    public static SearchResultFragment newInstance(String searchType, String keyWord) {

        Bundle args = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        args.putString(TYPE_ARG_KEY, searchType);
        args.putString(KEYWORD_ARG_KEY, keyWord);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A corrected result takes priority: the hint names the corrected keyword and offers a
     * clickable retry with the typed one. Otherwise a recommended result shows a hint built from
     * the current keyword, and in any other case the hint is hidden. The newKeyword argument is
     * only used in the corrected case.
     */
    private void updateRecommendEmpty(String newKeyword, boolean corrected, boolean recommend) {
        if (corrected) {
            binding.recommendEmpty.setText(buildEmptyHint(newKeyword));
            binding.recommendEmpty.setVisibility(View.VISIBLE);
            // The clickable span made in buildEmptyHint only responds to taps when the TextView
            // has a LinkMovementMethod.
            binding.recommendEmpty.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (recommend) {
                String hint = String.format("抱歉暂时找不到\"%s\"相关内容，为您推荐如下内容", keyword);
                SpannableString spannableString = TextSpanHelper.colorKeywordNew(getContext(), hint, keyword, R.color.common_main_color);
                binding.recommendEmpty.setText(spannableString);
            }
            binding.recommendEmpty.setVisibility(recommend ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Can only run after setupAdapters has created every adapter, since each one gets a listener
     * here.
     */
    private void bindItemClickListeners() {
        if (StringUtils.isBlank(searchType)) {
            analyticsPageId = "";
        } else {
            analyticsPageId = "SEARCH." + searchType;
        }
        caseAdapter.setOnItemClickListener((viewId, position) -> onCaseItemClick(viewId, position));
        userAdapter.setOnItemClickListener((viewId, position) -> onUserItemClick(viewId, position));
        videoAdapter.setOnItemClickListener((viewId, position) -> onVideoItemClick(viewId, position));
        newsAdapter.setOnItemClickListener((viewId, position) -> onNewsItemClick(viewId, position));
        popularScienceAdapter.setOnItemClickListener((viewId, position) -> onPopularScienceItemClick(viewId, position));
        diseaseAdapter.setOnItemClickListener((viewId, position) -> onDiseaseItemClick(viewId, position));
        medicinalAdapter.setOnItemClickListener((viewId, position) -> onMedicinalItemClick(viewId, position));
        articleAdapter.setOnItemClickListener((viewId, position) -> onArticleItemClick(viewId, position));
        treatmentCenterAdapter.setOnItemClickListener((viewId, position) -> onTreatmentCenterItemClick(viewId, position));
        hospitalAdapter.setOnItemClickListener((viewId, position) -> onHospitalItemClick(viewId, position));
        mbResearchAdapter.setOnItemClickListener((viewId, position) -> onMbResearchItemClick(viewId, position));
    }

    /**
     * Runs once from initView, after the binding exists. It creates each adapter over its field
     * list, wires the clicks, and attaches every adapter to the RecyclerView with this fragment as
     * exposure listener. It then fills resultLists in the same type order as adapters. Last, it
     * creates the layout builder and the load-more adapter, which calls onLoadMore when more is
     * needed.
     */
    private void setupAdapters() {
        caseAdapter = new CaseSearchResultAdapter(getContext(), caseList);
        userAdapter = new UserSearchResultAdapter(getContext(), doctorList);
        videoAdapter = new VideoSearchResultAdapter(getContext(), videoList);
        articleAdapter = new ArticleSearchResultAdapter(getContext(), articleList);
        diseaseAdapter = new DiseaseSearchResultAdapter(getContext(), diseaseList);
        medicinalAdapter = new MedicalSearchResultAdapter(getContext(), medicinalList);
        treatmentCenterAdapter = new TreatmentCenterSearchResultAdapter(getContext(), educationCenterList);
        newsAdapter = new NewsSearchResultAdapter(getContext(), newsList);
        popularScienceAdapter = new MedicalPopularSearchResultAdapter(getContext(), popularScienceList);
        hospitalAdapter = new HospitalSearchResultAdapter(getContext(), hospitalList);
        mbResearchAdapter = new MBResearchSearchResultAdapter(getContext(), mbResearchList);
        bindItemClickListeners();

        adapters.add(caseAdapter);
        adapters.add(userAdapter);
        adapters.add(videoAdapter);
        adapters.add(newsAdapter);
        adapters.add(popularScienceAdapter);
        adapters.add(diseaseAdapter);
        adapters.add(medicinalAdapter);
        adapters.add(articleAdapter);
        adapters.add(hospitalAdapter);
        adapters.add(treatmentCenterAdapter);
        adapters.add(mbResearchAdapter);

        for (BaseSearchResultAdapter adapter : adapters) {
            adapter.attach(this,binding.swipeRecyclerView.rv);
        }

        resultLists.add(caseList);
        resultLists.add(doctorList);
        resultLists.add(videoList);
        resultLists.add(newsList);
        resultLists.add(popularScienceList);
        resultLists.add(diseaseList);
        resultLists.add(medicinalList);
        resultLists.add(articleList);
        resultLists.add(hospitalList);
        resultLists.add(educationCenterList);
        resultLists.add(mbResearchList);
        // This builder serves single-type results; all-type results replace it in onSearchResult.
        adapterManager = BaseFeedItemHelper.Builder.create(binding.swipeRecyclerView.rv);
        loadMoreAdapter = LoadMoreDelegateAdapter.create(getContext());
        loadMoreAdapter.setOnLoadMore(binding.swipeRecyclerView.rv, () -> onLoadMore());
    }

    /**
     * Returns true when no list holds any items, including the case where resultLists is still
     * empty because setupAdapters has not run.
     */
    private boolean areAllListsEmpty() {
        for (List list : resultLists) {
            if (!ListUtils.isEmpty(list)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs when the user taps the retry link in the corrected hint. With forceReload false,
     * doSearch sends a request even though the keyword and count are unchanged, and passes false
     * to the view model. doSearch then sets the flag back to true.
     */
    private void retrySearch() {
        forceReload = false;
        doSearch();
    }

    private void onCaseItemClick(int viewId, int position) {
        // The "more" view posts a SearchMoreEvent with the index SearchTypes gives for the type
        // code. Any other view opens the item.
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("100")));
        } else {
            // The size check drops taps whose position is past the end of the list, for example a
            // stale position after the lists were cleared.
            if (caseList.size() > position) {
                SearchCaseVo vo = caseList.get(position);
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.CaseUrls.CASE_DETAIL, vo.caseScienceCode));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType,vo.caseScienceCode,getPage());
            }
        }
    }

    /**
     * There is no "more" branch here, so that view does nothing for hospitals. A null item is
     * skipped before its code is used.
     */
    private void onHospitalItemClick(int viewId, int position) {
        if (viewId != R.id.tv_more) {
            if (hospitalList.size() > position) {
                SearchHospotalVo vo = hospitalList.get(position);
                if (vo != null) {
                    LoginNavigator.openLink(getContext(), String.format(ShareUrls.HospitalUrls.HOSPITAL_DETAIL, vo.code));
                    AnalyseUtil.getInstance().trackResourceView("105002",searchType,vo.code,getPage());
                }
            }
        }
    }

    /**
     * Same pattern as the case handler, with a null check on the item before it opens the detail
     * link.
     */
    private void onMbResearchItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("120")));
        } else {
            if (mbResearchList.size() > position) {
                SearchMbResearchVo vo = mbResearchList.get(position);
                if (vo != null) {
                    LoginNavigator.openLink(getContext(), String.format(ShareUrls.HospitalUrls.MB_RESEARCH_DETAIL, vo.code));
                    AnalyseUtil.getInstance().trackResourceView("105002",searchType,vo.code,getPage());
                }
            }
        }
    }

    /**
     * Opens the item's code directly as a web URL instead of formatting a detail link.
     */
    private void onUserItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("50")));
        } else {
            if (doctorList.size() > position) {
                DeepLinkUtil.openWebUrl(getContext(),doctorList.get(position).code);
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, doctorList.get(position).code,getPage());
            }
        }
    }

    /**
     * Videos open through the router as an article with the "CONTENT_VIDEO" kind.
     */
    private void onVideoItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("30")));
        } else {
            if (videoList.size() > position) {
                RouterHelper.getRouter().openArticle(getContext(), videoList.get(position).code,"CONTENT_VIDEO");
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, videoList.get(position).code,getPage());
            }
        }
    }

    private void onNewsItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("20")));
        } else {
            if (newsList.size() > position) {
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.NewsUrls.NEWS_DETAIL, newsList.get(position).code));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, newsList.get(position).code,getPage());
            }
        }
    }

    private void onPopularScienceItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("70")));
        } else {
            if (popularScienceList.size() > position) {
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.NewsUrls.POPULAR_SCIENCE_DETAIL, popularScienceList.get(position).code));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, popularScienceList.get(position).code,getPage());
            }
        }
    }

    private void onDiseaseItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("40")));
        } else {
            if (diseaseList.size() > position) {
                SearchDiseaseVo vo = diseaseList.get(position);
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.DiseaseUrls.DISEASE_DETAIL, vo.code));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, diseaseList.get(position).code,getPage());
            }
        }
    }

    private void onMedicinalItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("10")));
        } else {
            if (medicinalList.size() > position) {
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.DiseaseUrls.MEDICINAL_DETAIL, medicinalList.get(position).code));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, medicinalList.get(position).code,getPage());
            }
        }
    }

    private void onArticleItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("80")));
        } else {
            if (articleList.size() > position) {
                LoginNavigator.openLink(getContext(), String.format(ShareUrls.ArticleUrls.ARTICLE_DETAIL, articleList.get(position).code));
                AnalyseUtil.getInstance().trackResourceView("105002",trackingType, articleList.get(position).code,getPage());
            }
        }
    }

    /**
     * Opening a center needs a logged-in user. Otherwise a login screen is requested with request
     * code 0 and nothing is tracked. These items use orgCode rather than code.
     */
    private void onTreatmentCenterItemClick(int viewId, int position) {
        if (viewId == R.id.tv_more) {
            EventBus.getDefault().post(new SearchMoreEvent(SearchTypes.indexOfType("110")));
        } else {
            if (educationCenterList.size() > position) {
                if (AppConfigStore.getInstance().isLoggedIn()) {
                    LoginNavigator.openLink(getContext(), String.format(ShareUrls.HospitalUrls.EDUCATION_CENTER_DETAIL, educationCenterList.get(position).orgCode));
                    AnalyseUtil.getInstance().trackResourceView("105002",trackingType, educationCenterList.get(position).orgCode,getPage());
                } else {
                    LoginNavigator.requestLoginForResult(this, 0);
                }
            }
        }
    }

    /**
     * Recounts the loaded items so that doSearch sees a count different from lastRequestedCount.
     * For example, after a first page of 10, lastRequestedCount is 0 and the recount gives 10, so
     * page 2 is requested. If the last page added nothing, the count is unchanged and no request
     * goes out.
     */
    private void onLoadMore() {
        totalItemCount = countLoadedItems();
        doSearch();
    }

    private void notifyAdaptersChanged() {
        for (BaseSearchResultAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On the first call, the adapter is bound through bindAdapterData, which puts newData into the
     * target list, and load-more is attached. Every call, including the first, then passes the
     * loaded count, page size and new data to updateList. The flag is shared by all adapters, so
     * only the first adapter to arrive is ever registered.
     */
    private <T> void updateAdapterWithData(BaseSearchResultAdapter<T> adapter, List<T> targetList, List<T> newData, boolean isRecommend) {
        if (!adaptersBound) {
            bindAdapterData(adapter, targetList, newData, isRecommend);
            adapterManager.attachLoadMore(loadMoreAdapter);
            adapter.setLoadMoreAdapter(loadMoreAdapter);
            adaptersBound = true;
        }
        adapter.updateList(totalItemCount, pageSize, newData);
    }

    /**
     * Registers the adapter with the current layout builder, sets its corrected flag from the last
     * argument, replaces the target list's contents with the new data, and redraws it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private <T> void bindAdapterData(BaseSearchResultAdapter<T> adapter, List<T> targetList, List<T> newData, boolean isRecommend) {
        adapterManager.addAdapter(adapter);
        adapter.setCorrected(isRecommend);
        ListUtils.replaceAll(targetList, newData);
        adapter.notifyDataSetChanged();
    }

    /**
     * With no keyword, or before any request has been sent, the list is hidden. In all-type mode
     * nothing else is shown; for a single type, the type's placeholder image appears with its
     * hint, whose keywords are colored. Once a search has run, the list shows, and the not-found
     * image and text with the keyword colored appear only when every list is empty.
     */
    private void updateEmptyView() {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(lastKeyword)) {
            binding.swipeRecyclerView.rv.setVisibility(View.GONE);
            if (TextUtils.equals(searchType, "0")) {
                binding.swipeRecyclerView.empty.setVisibility(View.GONE);
            } else {
                SearchPlaceholder placeholder = SearchTypes.getPlaceholder(searchType);
                binding.swipeRecyclerView.ivEmptyImg.setImageResource(placeholder.imageResId);
                String desc = String.format(placeholder.hintContent, placeholder.hintKeywords);
                SpannableString spannableString = TextSpanHelper.colorKeywordNew(getContext(), desc, placeholder.hintKeywords, R.color.common_black);
                binding.swipeRecyclerView.tvEmpty.setText(spannableString);
                binding.swipeRecyclerView.empty.setVisibility(View.VISIBLE);
            }
        } else {
            binding.swipeRecyclerView.rv.setVisibility(View.VISIBLE);
            if (areAllListsEmpty()) {
                String desc = String.format("抱歉暂时找不到\"%s\"相关内容", keyword);
                SpannableString spannableString = TextSpanHelper.colorKeywordNew(getContext(), desc, keyword, R.color.common_main_color);
                binding.swipeRecyclerView.ivEmptyImg.setImageResource(R.drawable.common_search_icon_placeholder_no_data);
                binding.swipeRecyclerView.tvEmpty.setText(spannableString);
                binding.swipeRecyclerView.empty.setVisibility(View.VISIBLE);
            } else {
                binding.swipeRecyclerView.empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a type code to its analytics name, for example "90" to "HOSPITAL". "0" and any unlisted
     * code give "".
     */
    private String getSearchTypeEventName(){
        return TextUtils.equals("10", searchType) ? "PRODUCT"
                : TextUtils.equals("20", searchType) ? "NEWS"
                : TextUtils.equals("30", searchType) ? "VIDEO"
                : TextUtils.equals("40", searchType) ? "DISEASE"
                : TextUtils.equals("50", searchType) ? "USER"
                : TextUtils.equals("60", searchType) ? "COMPANY"
                : TextUtils.equals("70", searchType) ? "POPULAR_SCIENCE"
                : TextUtils.equals("80", searchType) ? "ARTICLE"
                : TextUtils.equals("90", searchType) ? "HOSPITAL"
                : TextUtils.equals("100", searchType) ? "CASE"
                : TextUtils.equals("110", searchType) ? "BRANCH_CENTER"
                : TextUtils.equals("120", searchType) ? "MB_RESEARCH"
                : "";
    }

    /**
     * Empties every list in place, so the adapters that hold these lists see the change after
     * their next redraw.
     */
    private void clearResultLists() {
        for (List list : resultLists) {
            if (!ListUtils.isEmpty(list)) {
                list.clear();
            }
        }
    }

    /**
     * Builds a text naming both the corrected hint and the typed keyword. The hint is colored, and
     * the keyword becomes a colored clickable span that calls retrySearch.
     */
    private SpannableString buildEmptyHint(String hint) {
        String content = String.format("为您展示\"%s\"相关内容，仍然搜索\"%s\"？", hint, keyword);
        SpannableString spannableString = TextSpanHelper.colorKeywordNew(getContext(), content, hint, R.color.common_main_color);
        return TextSpanHelper.clickableKeyword(getContext(), spannableString, content, keyword, R.color.common_60A0F8, () -> retrySearch());
    }

    /**
     * Pending exposures are sent before anything else, so they are attributed to the results that
     * were on screen. An empty keyword only refreshes the empty view and leaves forceReload as it
     * is.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(searchType)) {
            return;
        }
        if (!exposureRecords.isEmpty()) {
            AnalyseUtil.getInstance().trackExposure(exposureRecords,getPage());
            exposureRecords.clear();
        }
        if (TextUtils.isEmpty(keyword)) {
            updateEmptyView();
        } else {
            // The keyword comparison ignores case, so returning to "Flu" after "flu" with the same
            // count sends nothing unless retrySearch cleared forceReload.
            if (!keyword.equalsIgnoreCase(lastKeyword) || lastRequestedCount != totalItemCount || !forceReload) {
                lastKeyword = keyword;
                lastRequestedCount = totalItemCount;
                // In all-type mode pageSize is 3, so 6 loaded items lead to page 6 / 3 + 1 = 3.
                viewModel.search(searchType, lastKeyword, forceReload, totalItemCount / pageSize + 1, pageSize);
                // Records are cleared again once a request goes out; any sent above were already
                // cleared.
                exposureRecords.clear();
            }
            // Reset after every call with a keyword, whether or not a request went out, so a
            // forced retry applies only once.
            forceReload = true;
        }
    }


    /**
     * 埋点曝光
     */
    public void recordExposure(String resourceCode, int positionIndex, String resourceType) {
        // Builds one exposure entry; these three keys are what trackExposure receives in each map.
        HashMap<String, Object> item = new HashMap<>();
        item.put("resourceType",resourceType);
        item.put("resourceCode",resourceCode);
        item.put("position",positionIndex);
        exposureRecords.add(item);

    }

    /**
     * A null result is ignored. In all-type mode, a result that carries a types list clears every
     * list and starts a new layout builder, then binds each returned type in the order given, each
     * marked as corrected. Types without a branch, such as "60", are skipped. Otherwise the
     * matching single type's page is appended and the hint flags are worked out.
     */
    public void onSearchResult(SearchBody searchResult) {
        if (searchResult == null) {
            return;
        }
        // An all-type result whose types list is null falls into the else branch. There "0"
        // matches no type, so only the hint is hidden through updateRecommendEmpty(…, false,
        // false).
        if (isAllTypeSearch  && searchResult.getTypes() != null) {
            clearResultLists();
            // A new builder is needed so that adapters added by earlier results are not kept in
            // the layout.
            adapterManager = BaseFeedItemHelper.Builder.create(binding.swipeRecyclerView.rv);
            for (String value : searchResult.getTypes()) {
                if (TextUtils.equals(value, "100")) {
                    bindAdapterData(caseAdapter, this.caseList, searchResult.getCaseInfoListResVos(), true);
                } else if (TextUtils.equals(value, "50")) {
                    bindAdapterData(userAdapter, this.doctorList, searchResult.getDoctorInfoListResVos(), true);
                } else if (TextUtils.equals(value, "30")) {
                    bindAdapterData(videoAdapter, this.videoList, searchResult.getVideoListResVos(), true);
                } else if (TextUtils.equals(value, "80")) {
                    bindAdapterData(articleAdapter, this.articleList, searchResult.getArticleResVos(), true);
                } else if (TextUtils.equals(value, "40")) {
                    bindAdapterData(diseaseAdapter, this.diseaseList, searchResult.getDiseaseInfoListResVos(), true);
                } else if (TextUtils.equals(value, "10")) {
                    bindAdapterData(medicinalAdapter, this.medicinalList, searchResult.getMedicinalResVos(), true);
                } else if (TextUtils.equals(value, "110")) {
                    bindAdapterData(treatmentCenterAdapter, this.educationCenterList, searchResult.getEducationCenterVos(), true);
                } else if (TextUtils.equals(value, "20")) {
                    bindAdapterData(newsAdapter, this.newsList, searchResult.getNewsListResVos(), true);
                } else if (TextUtils.equals(value, "70")) {
                    bindAdapterData(popularScienceAdapter, this.popularScienceList, searchResult.getPopularScienceListResVos(), true);
                } else if (TextUtils.equals(value, "90")) {
                    bindAdapterData(hospitalAdapter, this.hospitalList, searchResult.getHospitalInfoResVos(), isAllTypeSearch);

                } else if (TextUtils.equals(value, "120")) {
                    bindAdapterData(mbResearchAdapter, this.mbResearchList, searchResult.getAcademicianResVos(), true);

                }
            }
        } else {
            // The two flags drive updateRecommendEmpty after the branch below.
            boolean corrected = false;
            boolean recommend = false;
            if (TextUtils.equals(searchType, "100")) {
                List<SearchCaseVo> list = searchResult.getCaseInfoListResVos();
                // Corrected needs both the server flag and at least one item. A corrected result
                // with an empty list therefore shows no corrected hint.
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                // Recommend is read only from the first item's flag. An empty list or a null first
                // item gives false.
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(caseAdapter, this.caseList, list, false);

            } else if (TextUtils.equals(searchType, "50")) {
                List<SearchDoctorVo> list = searchResult.getDoctorInfoListResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(userAdapter, this.doctorList, list, false);
            } else if (TextUtils.equals(searchType, "30")) {
                List<SearchVideoVo> list = searchResult.getVideoListResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(videoAdapter, this.videoList, list, false);

            } else if (TextUtils.equals(searchType, "80")) {
                List<SearchActicleVo> list = searchResult.getArticleResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(articleAdapter, this.articleList, list, false);
            } else if (TextUtils.equals(searchType, "40")) {
                List<SearchDiseaseVo> list = searchResult.getDiseaseInfoListResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(diseaseAdapter, this.diseaseList, list, false);
            } else if (TextUtils.equals(searchType, "10")) {
                List<SearchMedicinalVo> list = searchResult.getMedicinalResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(medicinalAdapter, this.medicinalList, searchResult.getMedicinalResVos(), false);
            } else if (TextUtils.equals(searchType, "110")) {
                List<SearchEducationCenterVo> list = searchResult.getEducationCenterVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(treatmentCenterAdapter, this.educationCenterList, list, false);
            } else if (TextUtils.equals(searchType, "20")) {
                List<SearchNewsPopularScienceVo> list = searchResult.getNewsListResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(newsAdapter, this.newsList, list, false);
            } else if (TextUtils.equals(searchType, "70")) {
                List<SearchNewsPopularScienceVo> list = searchResult.getPopularScienceListResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list)
                        && list.get(0) != null
                        && list.get(0).recommend;
                updateAdapterWithData(popularScienceAdapter, this.popularScienceList, list, false);
            } else if (TextUtils.equals(searchType, "90")) {
                List<SearchHospotalVo> list = searchResult.getHospitalInfoResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(hospitalAdapter, this.hospitalList, list, false);
            } else if (TextUtils.equals(searchType, "120")) {
                List<SearchMbResearchVo> list = searchResult.getAcademicianResVos();
                corrected = searchResult.isCorrected() && !ListUtils.isEmpty(list);
                recommend = !ListUtils.isEmpty(list) && list.get(0) != null && list.get(0).recommend;
                updateAdapterWithData(mbResearchAdapter, this.mbResearchList, list, false);
            }
            // Runs for every single-type result, so a page with neither flag hides any hint left
            // from before.
            updateRecommendEmpty(searchResult.getNewKeyword(), corrected, recommend);
        }
        // Refreshed after both modes, so the not-found view follows the lists as they now stand.
        updateEmptyView();
    }


    /**
     * Buffers each reported item by code, absolute position and type; positionName is not stored.
     */
    @Override
    public void onItemExposed(String scienceCode, String types, int positionIndex,String positionName) {
        LogUtils.debug("绝对位置： " + positionIndex);
        recordExposure(scienceCode,positionIndex,types);
    }
    @Override
    protected int getLayout() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Observing with the view's lifecycle owner stops result delivery once the view is destroyed.
     */
    @Override
    protected void initObserver() {
        viewModel.searchResult.observe(getViewLifecycleOwner(), this::onSearchResult);
    }

    /**
     * Registers for EventBus only if not already registered, since onCreate has registered and
     * onDestroyView unregisters, so a recreated view registers again here.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Assumes arguments were set by newInstance; getArguments() is dereferenced without a
        // check.
        this.searchType = getArguments().getString(TYPE_ARG_KEY);
        this.trackingType = getSearchTypeEventName();
        // A missing or empty keyword argument leaves the current keyword as it is.
        String keyword = getArguments().getString(KEYWORD_ARG_KEY);
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        }
        // Pull-to-refresh is turned off; new results come only from searches and load-more.
        binding.swipeRecyclerView.swipeLayout.setEnabled(false);

        // With no type, the user sees a toast and the adapters are never built.
        if (TextUtils.isEmpty(searchType)) {
            ToastUtils.show(getContext(), getString(R.string.search_data_exception));
            return;
        }
        this.isAllTypeSearch = TextUtils.equals(searchType, "0");
        // All-type search shows 3 items per type; a single type pages by 10.
        this.pageSize = isAllTypeSearch ? 3 : 10;
        // Runs before setupAdapters while lastKeyword is still null, so the list is hidden and the
        // type's placeholder is shown until results arrive.
        updateEmptyView();
        setupAdapters();
        doSearch();
    }


    /**
     * Sends any buffered exposures before leaving, since doSearch will not run again to flush
     * them.
     */
    @Override
    public boolean onBackPressed() {
        if (!exposureRecords.isEmpty()) {
            AnalyseUtil.getInstance().trackExposure(exposureRecords,getPage());
            exposureRecords.clear();
        }
        return true;
    }

    /**
     * Registers for EventBus before the view exists, so keyword events can arrive early.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters with the view; initView registers again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Each resume calls doSearch, which sends a request only if the keyword or loaded count has
     * changed since the last one.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        doSearch();
    }

    /**
     * Runs on the main thread because it touches views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeywordChange(SearchKeywordChangeEvent event) {
        // A different keyword clears lastKeyword, the count and all lists, so the next doSearch
        // asks for page 1. This comparison is case-sensitive, unlike the one in doSearch.
        if (!TextUtils.equals(lastKeyword, event.getKeyword())) {
            this.lastKeyword = "";
            this.keyword = event.getKeyword();
            totalItemCount = 0;
            clearResultLists();
            notifyAdaptersChanged();
        }
        // Only the visible fragment searches now. Hidden ones still see the cleared lastKeyword
        // and search on their next resume.
        if (getUserVisibleHint()) {
            binding.swipeRecyclerView.rv.setVisibility(View.VISIBLE);
            doSearch();
        }
    }

    /**
     * While load-more is fetching a page, the full-screen progress is skipped so the list stays on
     * screen.
     */
    @Override
    public void showProgress() {
        if (!loadMoreAdapter.isLoading()) {
            super.showProgress();
        }
    }
}
