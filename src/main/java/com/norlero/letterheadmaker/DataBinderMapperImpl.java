/*
 * Turns the root view of an inflated layout into the binding object for that layout. It also
 * answers the reverse lookups that the data binding library asks of an app module. getDataBinder
 * narrows a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, checks
 * the view's tag against the expected "layout/<name>_0" string, and builds the matching binding
 * class. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Every table is
 * static and filled once in a static initializer, so the constants, both tables and the switch
 * cases must change together when a layout is added or removed.
 */
package com.norlero.letterheadmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlero.letterheadmaker.databinding.ActivityCreateBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityCropBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityDisclosurBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityDisplayBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityEditorBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityListpdfBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityMainBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityProVersionPurchaseBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityProfileBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityProfileDetailBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivitySettingBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityTemplateBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityTemplateDetailsBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityTemplateEditorBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityViewpdfBindingImpl;
import com.norlero.letterheadmaker.databinding.ActivityWriteLetterBindingImpl;
import com.norlero.letterheadmaker.databinding.AddSignatureDialogBindingImpl;
import com.norlero.letterheadmaker.databinding.DialogAddLinkBindingImpl;
import com.norlero.letterheadmaker.databinding.DialogDeleteBindingImpl;
import com.norlero.letterheadmaker.databinding.DialogInfoBindingImpl;
import com.norlero.letterheadmaker.databinding.DialogSelectProfileBindingImpl;
import com.norlero.letterheadmaker.databinding.ItemLetterTemplateBindingImpl;
import com.norlero.letterheadmaker.databinding.ItemListBindingImpl;
import com.norlero.letterheadmaker.databinding.ItemPdfListBindingImpl;
import com.norlero.letterheadmaker.databinding.ItemProfileBindingImpl;
import com.norlero.letterheadmaker.databinding.ItemTemplateBindingImpl;
import com.norlero.letterheadmaker.databinding.RecyclerItemBindingImpl;
import com.norlero.letterheadmaker.databinding.SelectFromGalleryBindingImpl;
import com.norlero.letterheadmaker.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so this module can be asked for bindings of its own
 * layouts, next to the mapper that collectDependencies lists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 29 and none is 0. SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder reads 0 as "not a layout of this module", so a new layout needs the next
   * free positive number.
   */
  private static final int LAYOUT_ACTIVITYCREATE = 1;

  private static final int LAYOUT_ACTIVITYCROP = 2;

  private static final int LAYOUT_ACTIVITYDISCLOSUR = 3;

  private static final int LAYOUT_ACTIVITYDISPLAY = 4;

  private static final int LAYOUT_ACTIVITYEDITOR = 5;

  private static final int LAYOUT_ACTIVITYLISTPDF = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPROVERSIONPURCHASE = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 12;

  private static final int LAYOUT_ACTIVITYTEMPLATEDETAILS = 13;

  private static final int LAYOUT_ACTIVITYTEMPLATEEDITOR = 14;

  private static final int LAYOUT_ACTIVITYVIEWPDF = 15;

  private static final int LAYOUT_ACTIVITYWRITELETTER = 16;

  private static final int LAYOUT_ADDSIGNATUREDIALOG = 17;

  private static final int LAYOUT_DIALOGADDLINK = 18;

  private static final int LAYOUT_DIALOGDELETE = 19;

  private static final int LAYOUT_DIALOGINFO = 20;

  private static final int LAYOUT_DIALOGSELECTPROFILE = 21;

  private static final int LAYOUT_ITEMLETTERTEMPLATE = 22;

  private static final int LAYOUT_ITEMLIST = 23;

  private static final int LAYOUT_ITEMPDFLIST = 24;

  private static final int LAYOUT_ITEMPROFILE = 25;

  private static final int LAYOUT_ITEMTEMPLATE = 26;

  private static final int LAYOUT_RECYCLERITEM = 27;

  private static final int LAYOUT_SELECTFROMGALLERY = 28;

  /**
   * This is the highest local number, and it matches the 29 entries below and the initial size of
   * both lookup tables.
   */
  private static final int LAYOUT_TOOLBAR = 29;

  /**
   * Maps an R.layout resource id to its local number. Resource ids are large and not contiguous,
   * so this sparse array lets the switch run on dense small ints from 1 to 29. A capacity of 29
   * fits every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its local number. A layout left out here makes
    // getDataBinder return null for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create, LAYOUT_ACTIVITYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclosur, LAYOUT_ACTIVITYDISCLOSUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display, LAYOUT_ACTIVITYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listpdf, LAYOUT_ACTIVITYLISTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version_purchase, LAYOUT_ACTIVITYPROVERSIONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_details, LAYOUT_ACTIVITYTEMPLATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_editor, LAYOUT_ACTIVITYTEMPLATEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpdf, LAYOUT_ACTIVITYVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_letter, LAYOUT_ACTIVITYWRITELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_signature_dialog, LAYOUT_ADDSIGNATUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_profile, LAYOUT_DIALOGSELECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_letter_template, LAYOUT_ITEMLETTERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_list, LAYOUT_ITEMPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item, LAYOUT_RECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_from_gallery, LAYOUT_SELECTFROMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.dialog_delete
   * looks up to 19, the view's tag must be exactly "layout/dialog_delete_0", and a
   * DialogDeleteBindingImpl wrapping that view comes back. An id that is not in the table gives
   * null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns a large resource id into a number from 1 to 29 that the switch below can branch on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id was never put in the table, so the tag is not read and the method
    // falls through to null.
    if(localizedLayoutId > 0) {
      // The whole tag is compared with equals and is never parsed. Only the single view passed in
      // is checked, not its children.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is a hard error rather than a null result, because
        // null is kept for ids this mapper does not own.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATE: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the test and reaches the IllegalArgumentException below, with no
          // ClassCastException.
          if ("layout/activity_create_0".equals(tag)) {
            return new ActivityCreateBindingImpl(component, view);
          }
          // A tag that names another layout lands here, for example a view from activity_crop
          // passed with the activity_create id. The message echoes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLOSUR: {
          if ("layout/activity_disclosur_0".equals(tag)) {
            return new ActivityDisclosurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclosur is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAY: {
          if ("layout/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTPDF: {
          if ("layout/activity_listpdf_0".equals(tag)) {
            return new ActivityListpdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listpdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSIONPURCHASE: {
          if ("layout/activity_pro_version_purchase_0".equals(tag)) {
            return new ActivityProVersionPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new ActivityProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATE: {
          if ("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEDETAILS: {
          if ("layout/activity_template_details_0".equals(tag)) {
            return new ActivityTemplateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEEDITOR: {
          if ("layout/activity_template_editor_0".equals(tag)) {
            return new ActivityTemplateEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPDF: {
          if ("layout/activity_viewpdf_0".equals(tag)) {
            return new ActivityViewpdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITELETTER: {
          if ("layout/activity_write_letter_0".equals(tag)) {
            return new ActivityWriteLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDSIGNATUREDIALOG: {
          if ("layout/add_signature_dialog_0".equals(tag)) {
            return new AddSignatureDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_signature_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDLINK: {
          if ("layout/dialog_add_link_0".equals(tag)) {
            return new DialogAddLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPROFILE: {
          if ("layout/dialog_select_profile_0".equals(tag)) {
            return new DialogSelectProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTERTEMPLATE: {
          if ("layout/item_letter_template_0".equals(tag)) {
            return new ItemLetterTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFLIST: {
          if ("layout/item_pdf_list_0".equals(tag)) {
            return new ItemPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEM: {
          if ("layout/recycler_item_0".equals(tag)) {
            return new RecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTFROMGALLERY: {
          if ("layout/select_from_gallery_0".equals(tag)) {
            return new SelectFromGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_from_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            // This is the last case. A new layout needs a constant, a put in the first static
            // block, a case here and a put in InnerLayoutIdLookup; without all four it resolves in
            // only one direction.
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, because every matched case either returns or throws.
    return null;
  }

  /**
   * Variant for a binding that spans several root views, checked by the tag of the first view
   * only. No local number has a case in this switch, so each call ends in null, but a known id
   * whose first view has no tag still throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before views[0] is read, so the index access never runs on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup in getDataBinder: it maps a tag string such as "layout/toolbar_0" to
   * R.layout.toolbar. A null tag and an unknown tag both give 0, which can stand for "no layout"
   * because Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first loads that holder class and fills its map. The
    // Integer is unboxed only after the null check on the next line, because unboxing null would
    // throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all". SparseArray.get returns null for any other id, and that
    // null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts must also resolve. Each call makes a fresh list with
   * capacity 1 for its single entry, and a fresh base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by numeric id. As a nested static class, its table is built only
   * when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Sized 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is registered under the name "_all", the library's id that stands for all variables
      // at once.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the exact tag strings tested in getDataBinder, and values must be the same
     * R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so going from tag to id to binding
     * lands on the same case. HashMap(29) rounds up to capacity 32 with a threshold of 24 at the
     * default load factor, so the 29 puts cause one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // One entry per layout, in the same order as the static block of the outer class.
      sKeys.put("layout/activity_create_0", com.norlero.letterheadmaker.R.layout.activity_create);
      sKeys.put("layout/activity_crop_0", com.norlero.letterheadmaker.R.layout.activity_crop);
      sKeys.put("layout/activity_disclosur_0", com.norlero.letterheadmaker.R.layout.activity_disclosur);
      sKeys.put("layout/activity_display_0", com.norlero.letterheadmaker.R.layout.activity_display);
      sKeys.put("layout/activity_editor_0", com.norlero.letterheadmaker.R.layout.activity_editor);
      sKeys.put("layout/activity_listpdf_0", com.norlero.letterheadmaker.R.layout.activity_listpdf);
      sKeys.put("layout/activity_main_0", com.norlero.letterheadmaker.R.layout.activity_main);
      sKeys.put("layout/activity_pro_version_purchase_0", com.norlero.letterheadmaker.R.layout.activity_pro_version_purchase);
      sKeys.put("layout/activity_profile_0", com.norlero.letterheadmaker.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_detail_0", com.norlero.letterheadmaker.R.layout.activity_profile_detail);
      sKeys.put("layout/activity_setting_0", com.norlero.letterheadmaker.R.layout.activity_setting);
      sKeys.put("layout/activity_template_0", com.norlero.letterheadmaker.R.layout.activity_template);
      sKeys.put("layout/activity_template_details_0", com.norlero.letterheadmaker.R.layout.activity_template_details);
      sKeys.put("layout/activity_template_editor_0", com.norlero.letterheadmaker.R.layout.activity_template_editor);
      sKeys.put("layout/activity_viewpdf_0", com.norlero.letterheadmaker.R.layout.activity_viewpdf);
      sKeys.put("layout/activity_write_letter_0", com.norlero.letterheadmaker.R.layout.activity_write_letter);
      sKeys.put("layout/add_signature_dialog_0", com.norlero.letterheadmaker.R.layout.add_signature_dialog);
      sKeys.put("layout/dialog_add_link_0", com.norlero.letterheadmaker.R.layout.dialog_add_link);
      sKeys.put("layout/dialog_delete_0", com.norlero.letterheadmaker.R.layout.dialog_delete);
      sKeys.put("layout/dialog_info_0", com.norlero.letterheadmaker.R.layout.dialog_info);
      sKeys.put("layout/dialog_select_profile_0", com.norlero.letterheadmaker.R.layout.dialog_select_profile);
      sKeys.put("layout/item_letter_template_0", com.norlero.letterheadmaker.R.layout.item_letter_template);
      sKeys.put("layout/item_list_0", com.norlero.letterheadmaker.R.layout.item_list);
      sKeys.put("layout/item_pdf_list_0", com.norlero.letterheadmaker.R.layout.item_pdf_list);
      sKeys.put("layout/item_profile_0", com.norlero.letterheadmaker.R.layout.item_profile);
      sKeys.put("layout/item_template_0", com.norlero.letterheadmaker.R.layout.item_template);
      sKeys.put("layout/recycler_item_0", com.norlero.letterheadmaker.R.layout.recycler_item);
      sKeys.put("layout/select_from_gallery_0", com.norlero.letterheadmaker.R.layout.select_from_gallery);
      sKeys.put("layout/toolbar_0", com.norlero.letterheadmaker.R.layout.toolbar);
    }
  }
}
