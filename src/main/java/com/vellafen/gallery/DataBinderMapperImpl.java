/*
 * Maps layout resource IDs to generated binding classes so the data binding runtime can build
 * typed bindings for this module's thirteen layouts. A static SparseIntArray turns each R2 layout
 * ID into a local code from 1 to 13. getDataBinder switches on that code, checks the root view's
 * tag and constructs the matching binding. getLayoutId works the other way, from a tag string to
 * an R2 ID, through the map in ComponentHolder. collectDependencies returns mappers from other
 * modules that can resolve layouts outside this table.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.preview.R2;
import app.gallery.preview.databinding.BucketItemBinding;
import app.gallery.preview.databinding.GalleryActivityBinding;
import app.gallery.preview.databinding.AlbumDialogBinding;
import app.gallery.preview.databinding.GalleryPreviewItemBinding;
import app.gallery.preview.databinding.RecycledFragmentBinding;
import app.gallery.preview.databinding.IxlaLorDialogBinding;
import app.gallery.preview.databinding.GalleryItemBinding;
import app.gallery.preview.databinding.RecycledConfirmDialogBinding2;
import app.gallery.preview.databinding.RecycledActivityBinding;
import app.gallery.preview.databinding.GalleryNativeRenderBinding;
import app.gallery.preview.databinding.VideoDialogBinding;
import app.gallery.preview.databinding.PreviewActivityBinding;
import app.gallery.preview.databinding.RecycledItemBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes 1 to 13 are the values stored in layoutIds. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder and validateViews read that
   * 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUPXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 13;

  /**
   * The initial capacity of 13 equals the number of puts in the static block below. The array is
   * public and mutable, so a put from elsewhere would change which layouts this mapper claims.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Keys are R2 resource IDs and values are the local codes. For example,
    // R2.cleanupx_dialog_video maps to 7, which selects the VideoDialogBinding case in
    // getDataBinder.
    layoutIds.put(R2.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
    layoutIds.put(R2.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
    layoutIds.put(R2.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYCLED);
    layoutIds.put(R2.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
    layoutIds.put(R2.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
    layoutIds.put(R2.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM);
    layoutIds.put(R2.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
    layoutIds.put(R2.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
    layoutIds.put(R2.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
    layoutIds.put(R2.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
    layoutIds.put(R2.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
    layoutIds.put(R2.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
    layoutIds.put(R2.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
  }


  /**
   * Returns a new binding for the given root view, or null when layoutId is not in layoutIds. For
   * a known layout, a missing or unexpected tag on the view throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

    // Unknown IDs give 0 here, so a layout from another module skips the whole switch and reaches
    // the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the root view is rejected with a RuntimeException before any binding is
      // built, whatever the layout code.
      final Object tag = view.getTag();
      if(tag == null) {
        String unpackString = shared.text.TextDecoder.decode(new byte[]{}, 232);
        throw new RuntimeException(unpackString);
      }
      // Each case compares the tag to an expected string and constructs the binding only on an
      // exact equals match. Any other tag ends in an IllegalArgumentException whose message comes
      // from a call that also receives the tag and a fresh StringBuilder.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
          // equals is called on the decoded string with the tag as its argument, so a tag that is
          // not a String never matches and takes the exception path.
          if (app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new GalleryActivityBinding(component, view);
          }
          StringBuilder sb = new StringBuilder();
          String unpackString2 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 186, sb, tag);
          throw new IllegalArgumentException(unpackString2);
        }
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if (app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new PreviewActivityBinding(component, view);
          }
          StringBuilder sb2 = new StringBuilder();
          String unpackString3 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 202, sb2, tag);
          throw new IllegalArgumentException(unpackString3);
        }
        case  LAYOUT_CLEANUPXACTIVITYRECYCLED: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 238).equals(tag)) {
            return new RecycledActivityBinding(component, view);
          }
          StringBuilder sb3 = new StringBuilder();
          String unpackString4 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 133, sb3, tag);
          throw new IllegalArgumentException(unpackString4);
        }
        case  LAYOUT_CLEANUPXDIALOGALBUM: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 119).equals(tag)) {
            return new AlbumDialogBinding(component, view);
          }
          StringBuilder sb4 = new StringBuilder();
          String unpackString5 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 181, sb4, tag);
          throw new IllegalArgumentException(unpackString5);
        }
        case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 215).equals(tag)) {
            return new IxlaLorDialogBinding(component, view);
          }
          StringBuilder sb5 = new StringBuilder();
          // This case uses compose instead of build but passes the same kinds of arguments, and
          // its result likewise becomes the exception message.
          String unpackString6 = app.common.message.internal.MessageBuilder.compose(new byte[]{}, 46, sb5, tag);
          throw new IllegalArgumentException(unpackString6);
        }
        case  LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new RecycledConfirmDialogBinding2(component, view);
          }
          StringBuilder sb6 = new StringBuilder();
          String unpackString7 = app.common.message.internal.MessageBuilder.compose(new byte[]{}, 142, sb6, tag);
          throw new IllegalArgumentException(unpackString7);
        }
        case  LAYOUT_CLEANUPXDIALOGVIDEO: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new VideoDialogBinding(component, view);
          }
          StringBuilder sb8 = new StringBuilder();
          String unpackString8 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 88, sb8, tag);
          throw new IllegalArgumentException(unpackString8);
        }
        case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 202).equals(tag)) {
            return new RecycledFragmentBinding(component, view);
          }
          StringBuilder sb9 = new StringBuilder();
          String unpackString9 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 79, sb9, tag);
          throw new IllegalArgumentException(unpackString9);
        }
        case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 208).equals(tag)) {
            return new GalleryNativeRenderBinding(component, view);
          }
          StringBuilder sb10 = new StringBuilder();
          String unpackString10 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 111, sb10, tag);
          throw new IllegalArgumentException(unpackString10);
        }
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if (app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 191).equals(tag)) {
            return new BucketItemBinding(component, view);
          }
          StringBuilder sb11 = new StringBuilder();
          String unpackString11 = app.common.message.internal.MessageBuilder.compose(new byte[]{}, 49, sb11, tag);
          throw new IllegalArgumentException(unpackString11);
        }
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if (shared.text.TextDecoder.decode(new byte[]{}, 89).equals(tag)) {
            return new GalleryItemBinding(component, view);
          }
          StringBuilder sb12 = new StringBuilder();
          String unpackString12 = app.common.message.internal.MessageBuilder.compose(new byte[]{}, 8, sb12, tag);
          throw new IllegalArgumentException(unpackString12);
        }
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if (app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new GalleryPreviewItemBinding(component, view);
          }
          StringBuilder sb13 = new StringBuilder();
          String unpackString13 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 20, sb13, tag);
          throw new IllegalArgumentException(unpackString13);
        }
        case  LAYOUT_CLEANUPXITEMRECYCLED: {
          if (app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new RecycledItemBinding(component, view);
          }
          StringBuilder sb14 = new StringBuilder();
          String unpackString14 = app.common.message.internal.MessageBuilder.build(new byte[]{}, 87, sb14, tag);
          throw new IllegalArgumentException(unpackString14);
        }
      }
    }
    // Reached only when the lookup gives 0 or less. For codes 1 to 13, every case in the switch
    // either returns a binding or throws.
    return null;
  }

  /**
   * Handles the lookup for a layout with several root views, but it never builds a binding. Null
   * or empty arrays return null at once. For a known layout, it only checks that the first view
   * carries a tag and throws when it does not.
   */
  @Override
  public ViewDataBinding validateViews(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // check for root view tag
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only views[0] is inspected; the other views in the array are never read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(shared.text.TextDecoder.decode(new byte[]{}, 132));
      }
    }
    // Returned for every input that does not throw, so a caller never gets a binding from this
    // mapper for a views array.
    return null;
  }

  /**
   * Lists the mappers of other modules that cover layouts this one does not. The runtime can
   * consult them for layout IDs for which layoutIds returns 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 17 matches the seventeen add calls below, so the list does not grow while
    // filling. Each call creates new instances of every dependency mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverses the tag check in getDataBinder: it looks up the tag in
   * ComponentHolder.layoutIdsByName and returns the R2 layout ID. It returns 0 when the tag is
   * null or not registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null here and lead to 0, so this check only returns the
    // same result earlier.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw a NullPointerException, which is why the ternary maps a
    // missing entry to 0 rather than returning tmpVal directly.
    Integer tmpVal = ComponentHolder.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder whose static block runs on its first active use, here the first getLayoutId
   * call. The decoder calls that build its keys therefore run then, not when DataBinderMapperImpl
   * itself is initialized.
   */
  public static class ComponentHolder {
    /**
     * Keys are tag strings and values are R2 layout IDs, and the thirteen puts below cover the
     * same thirteen layouts as layoutIds. If two decoder calls returned equal strings, only the
     * later put's layout would remain under that key.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(13);
    static {
      // Each key is the string returned by a decoder call, paired with one R2 layout ID.
      // getLayoutId returns that ID when it is given a tag equal to the key.
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 42), R2.cleanupx_activity_gallery);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 114), R2.cleanupx_activity_preview);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 238), R2.cleanupx_activity_recycled);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 119), R2.cleanupx_dialog_album);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 215), R2.cleanupx_dialog_album_guide);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 167), R2.cleanupx_dialog_recycled_confirm);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 32), R2.cleanupx_dialog_video);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 202), R2.cleanupx_fragment_recycled);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 208), R2.cleanupx_gallery_native_render);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 191), R2.cleanupx_item_bucket);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 89), R2.cleanupx_item_gallery);
      layoutIdsByName.put(shared.text.TextDecoder.decode(new byte[]{}, 66), R2.cleanupx_item_gallery_preview);
      layoutIdsByName.put(app.common.codec.bytes.internal.ByteDecoder.decode(new byte[]{}, 174), R2.cleanupx_item_recycled);

    }
  }
}
