/*
 * Holds one call-screen theme entry: names, image and video URLs, and integer flags. It is built
 * from fastjson objects in either of two layouts and can be passed between Android components.
 * fromJsonNew reads a flat object, and fromJson reads a nested "material" object plus top-level
 * counters. Both go through the setters and leave absent keys at their field defaults.
 * writeToParcel and the Parcel constructor must list the fields in the same order, because a
 * Parcel carries no field names.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import app.call.ui.CallActionListener;
import app.download.DebugLog;
import app.download.ThemesBeanCreator;

import java.io.Serializable;

public class ThemesBean extends DebugLog implements Serializable, CallActionListener, Parcelable {

    static {
        DebugLog.logMessage("m_Hqfxx_execon_mvkcc_DrowocLokx60");
        DebugLog.logValues(1838.0, "m_kcc_DrowocLokx71");
    }

    /**
     * Android looks up this public static field by name to rebuild ThemesBean instances from a
     * Parcel; the class cannot be unparcelled without it.
     */
    public static final Creator<ThemesBean> CREATOR = new ThemesBeanCreator();
    /**
     * Defaults to 1, so a bean parsed from JSON without an "is_free" key reads as 1, while every
     * other int field reads as 0.
     */
    public int is_free = 1;
    public String small_out_img;
    public String item_name;
    public int index;
    public int type;
    public String big_image_url;
    public String small_image_url;
    public String video_url;
    public int is_hot;
    public int is_new;
    public int like;
    public int is_voice;
    public int is_outside;
    public String big_out_img;
    public String desc;

    public ThemesBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: item_name, index, is_hot,
     * is_new, like, is_free, type, is_voice, the small, big and video URLs, is_outside,
     * big_out_img, small_out_img, desc. Adding or moving a field in only one of the two methods
     * shifts every later value.
     */
    public ThemesBean(Parcel in) {
        item_name = in.readString();
        index = in.readInt();
        is_hot = in.readInt();
        is_new = in.readInt();
        like = in.readInt();
        is_free = in.readInt();
        type = in.readInt();
        is_voice = in.readInt();
        small_image_url = in.readString();
        big_image_url = in.readString();
        video_url = in.readString();
        is_outside = in.readInt();
        big_out_img = in.readString();
        small_out_img = in.readString();
        desc = in.readString();
    }

    /**
     * Parses the flat layout, where every key sits at the top level. Each key is copied only if
     * present, so {"item_name":"A","is_hot":1} gives item_name "A", is_hot 1, is_free 1 and null
     * URLs. type is never read and stays 0.
     */
    public static ThemesBean fromJsonNew(JSONObject data_obj_json) {
        if (data_obj_json == null) {
            return null;
        }
        // A JSONException thrown while reading prints its stack trace and yields null. Callers get
        // null both for null input and for this failure.
        try {
            ThemesBean psMaterial = new ThemesBean();
            if (data_obj_json.containsKey("item_name")) {
                psMaterial.setItem_name(data_obj_json.getString("item_name"));
            }
            if (data_obj_json.containsKey("small_image_url")) {
                psMaterial.setSmall_image_url(data_obj_json.getString("small_image_url"));
            }
            if (data_obj_json.containsKey("big_image_url")) {
                psMaterial.setBig_image_url(data_obj_json.getString("big_image_url"));
            }
            if (data_obj_json.containsKey("video_url")) {
                psMaterial.setVideo_url(data_obj_json.getString("video_url"));
            }
            if (data_obj_json.containsKey("index")) {
                psMaterial.setIndex(data_obj_json.getIntValue("index"));
            }
            if (data_obj_json.containsKey("is_hot")) {
                psMaterial.setIs_hot(data_obj_json.getIntValue("is_hot"));
            }
            if (data_obj_json.containsKey("is_voice")) {
                psMaterial.setIs_voice(data_obj_json.getIntValue("is_voice"));
            }
            if (data_obj_json.containsKey("is_outside")) {
                psMaterial.setIs_outside(data_obj_json.getIntValue("is_outside"));
            }
            if (data_obj_json.containsKey("big_out_img")) {
                psMaterial.setBig_out_img(data_obj_json.getString("big_out_img"));
            }
            if (data_obj_json.containsKey("small_out_img")) {
                psMaterial.setSmall_out_img(data_obj_json.getString("small_out_img"));
            }
            if (data_obj_json.containsKey("is_new")) {
                psMaterial.setIs_new(data_obj_json.getIntValue("is_new"));
            }
            if (data_obj_json.containsKey("is_free")) {
                psMaterial.setIs_free(data_obj_json.getIntValue("is_free"));
            }
            if (data_obj_json.containsKey("like")) {
                psMaterial.setLike(data_obj_json.getIntValue("like"));
            }
            if (data_obj_json.containsKey("desc")) {
                psMaterial.setDesc(data_obj_json.getString("desc"));
            }
            // The bean is returned even if no known key was found, holding only the defaults.
            return psMaterial;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the nested layout. Name and URLs come from the "material" sub-object; index, flags and
     * like count come from the top level. is_voice, is_outside, the out images, desc and type are
     * not read and keep their defaults. If "material" is absent or null, the name and URLs stay null.
     */
    public static ThemesBean fromJson(JSONObject data_obj_json) {
        if (data_obj_json == null) {
            return null;
        }
        try {
            ThemesBean psMaterial = new ThemesBean();
            // Checks the value rather than the key, so "material": null is treated the same as a
            // missing key.
            if (data_obj_json.get("material") != null) {
                JSONObject material_json = data_obj_json.getJSONObject("material");
                if (material_json.containsKey("item_name")) {
                    psMaterial.setItem_name(material_json.getString("item_name"));
                }
                if (material_json.containsKey("small_image_url")) {
                    psMaterial.setSmall_image_url(material_json.getString("small_image_url"));
                }
                if (material_json.containsKey("big_image_url")) {
                    psMaterial.setBig_image_url(material_json.getString("big_image_url"));
                }
                if (material_json.containsKey("video_url")) {
                    psMaterial.setVideo_url(material_json.getString("video_url"));
                }
            }
            // The top-level keys are read whether or not "material" was present.
            if (data_obj_json.containsKey("index")) {
                psMaterial.setIndex(data_obj_json.getIntValue("index"));
            }
            if (data_obj_json.containsKey("is_hot")) {
                psMaterial.setIs_hot(data_obj_json.getIntValue("is_hot"));
            }
            if (data_obj_json.containsKey("is_new")) {
                psMaterial.setIs_new(data_obj_json.getIntValue("is_new"));
            }
            if (data_obj_json.containsKey("is_free")) {
                psMaterial.setIs_free(data_obj_json.getIntValue("is_free"));
            }
            if (data_obj_json.containsKey("like")) {
                psMaterial.setLike(data_obj_json.getIntValue("like"));
            }
            return psMaterial;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSmall_out_img() {
        return small_out_img;
    }

    public void setSmall_out_img(String small_out_img) {
        this.small_out_img = small_out_img;
    }

    public String getBig_out_img() {
        return big_out_img;
    }

    public void setBig_out_img(String big_out_img) {
        this.big_out_img = big_out_img;
    }

    public int getIs_outside() {
        return is_outside;
    }

    public void setIs_outside(int is_outside) {
        this.is_outside = is_outside;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_voice() {
        return is_voice;
    }

    public void setIs_voice(int is_voice) {
        this.is_voice = is_voice;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public void setSmall_image_url(String small_image_url) {
        this.small_image_url = small_image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * Neither JSON factory sets type; it is filled only by setType or by the Parcel constructor.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.item_name);
        dest.writeInt(this.index);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_new);
        dest.writeInt(this.like);
        dest.writeInt(this.is_free);
        dest.writeInt(this.type);
        dest.writeInt(this.is_voice);
        dest.writeString(this.small_image_url);
        dest.writeString(this.big_image_url);
        dest.writeString(this.video_url);

        dest.writeInt(this.is_outside);

        dest.writeString(this.big_out_img);
        dest.writeString(this.small_out_img);

        dest.writeString(this.desc);
    }
}
