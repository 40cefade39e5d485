/*
 * Turns layout resource ids into binding objects for the eight data-bound layouts. A layout id is
 * first mapped to a small local constant. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId does the
 * reverse lookup from tag to layout id, and convertBrIdToString turns BR ids back into variable
 * names using the same values as BR. The base adapters library mapper is reported as a dependency.
 */
package com.oblabex.enbek;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.oblabex.enbek.databinding.ActivityCompanyBindingImpl;
import com.oblabex.enbek.databinding.ActivityResumeBindingImpl;
import com.oblabex.enbek.databinding.ActivityVacancyDetailBindingImpl;
import com.oblabex.enbek.databinding.FragmentResponseBindingImpl;
import com.oblabex.enbek.databinding.FragmentResponseViewBindingImpl;
import com.oblabex.enbek.databinding.FragmentResumeListBindingImpl;
import com.oblabex.enbek.databinding.ItemResponseBindingImpl;
import com.oblabex.enbek.databinding.ResumeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, which the
   * lookups below read as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYCOMPANY = 1;

  private static final int LAYOUT_ACTIVITYRESUME = 2;

  private static final int LAYOUT_ACTIVITYVACANCYDETAIL = 3;

  private static final int LAYOUT_FRAGMENTRESPONSE = 4;

  private static final int LAYOUT_FRAGMENTRESPONSEVIEW = 5;

  private static final int LAYOUT_FRAGMENTRESUMELIST = 6;

  private static final int LAYOUT_ITEMRESPONSE = 7;

  private static final int LAYOUT_RESUMEITEM = 8;

  /**
   * Sized for the eight layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company, LAYOUT_ACTIVITYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resume, LAYOUT_ACTIVITYRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vacancy_detail, LAYOUT_ACTIVITYVACANCYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_response, LAYOUT_FRAGMENTRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_response_view, LAYOUT_FRAGMENTRESPONSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resume_list, LAYOUT_FRAGMENTRESUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_response, LAYOUT_ITEMRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resume_item, LAYOUT_RESUMEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the switch and makes the method return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched, so it throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPANY: {
          // The tag must equal this string exactly; any other tag on a known layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_company_0".equals(tag)) {
            return new ActivityCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESUME: {
          if ("layout/activity_resume_0".equals(tag)) {
            return new ActivityResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVACANCYDETAIL: {
          if ("layout/activity_vacancy_detail_0".equals(tag)) {
            return new ActivityVacancyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vacancy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSE: {
          if ("layout/fragment_response_0".equals(tag)) {
            return new FragmentResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSEVIEW: {
          if ("layout/fragment_response_view_0".equals(tag)) {
            return new FragmentResponseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESUMELIST: {
          if ("layout/fragment_resume_list_0".equals(tag)) {
            return new FragmentResumeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resume_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESPONSE: {
          if ("layout/item_response_0".equals(tag)) {
            return new ItemResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_response is invalid. Received: " + tag);
        }
        case  LAYOUT_RESUMEITEM: {
          if ("layout/resume_item_0".equals(tag)) {
            return new ResumeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resume_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in the table, maps to 0.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so a missing key yields 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 8 are not in the array, so SparseArray.get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 10 leaves room above the nine entries. Each key equals the matching BR constant, so
     * the two tables must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "resumeBinding");
      sKeys.put(3, "handlers");
      sKeys.put(4, "response");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "company");
      sKeys.put(7, "row");
      sKeys.put(8, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder, each mapped to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_company_0", R.layout.activity_company);
      sKeys.put("layout/activity_resume_0", R.layout.activity_resume);
      sKeys.put("layout/activity_vacancy_detail_0", R.layout.activity_vacancy_detail);
      sKeys.put("layout/fragment_response_0", R.layout.fragment_response);
      sKeys.put("layout/fragment_response_view_0", R.layout.fragment_response_view);
      sKeys.put("layout/fragment_resume_list_0", R.layout.fragment_resume_list);
      sKeys.put("layout/item_response_0", R.layout.item_response);
      sKeys.put("layout/resume_item_0", R.layout.resume_item);
    }
  }
}
