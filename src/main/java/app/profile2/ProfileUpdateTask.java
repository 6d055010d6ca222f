/*
 * Sends a profile update as a multipart request when applied. Each non-null, non-empty text value
 * becomes a text part under its field key, and a non-null avatar becomes a file part. The map then
 * goes to the view model's attachMultipart and on to updateUserProfile with the joined URL and
 * request parameters. Null or empty fields are left out of the request entirely. The applied
 * argument is cast to String but not used further.
 */
package app.profile2;

import app.network.api2.AuthApi;
import app.util.functional.ThrowingFunction;

import com.midalia.core.module.constants.CoreConstant;

import common.EventNameMapper;
import app.util.StringJoiner;

import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import multipart.MultipartPart;

public final class ProfileUpdateTask implements ThrowingFunction {
    public final ProfileViewModel owner;
    public final String name;
    public final String birthday;
    public final String gender;
    public final File avatar;
    public final String language;
    public final String dictionaryMode;
    public final String password;

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel profileViewModel = this.owner;
        String str = this.name;
        String str2 = this.birthday;
        String str3 = this.gender;
        File file = this.avatar;
        String str4 = this.language;
        String str5 = this.dictionaryMode;
        String str6 = this.password;
        String str7 = (String) obj;
        Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
        AuthApi authApi = profileViewModel.getCoreDownloadCenter().getAuthApi();
        CoreConstant coreConstant = profileViewModel.getCoreConstant();
        String join = StringJoiner.join(coreConstant.getBaseUrl(), coreConstant.v2203243267d9cbcc(coreConstant.context));
        HashMap requestParams = profileViewModel.getRequestParams(null);
        // Keys are part names; because this is a HashMap, a later put for the same key replaces
        // the earlier one, which the dictionaryMode handling below relies on.
        HashMap<String, MultipartPart> hashMap = new HashMap<>();
        if (str != null) {
            if (str.length() != 0) {
                hashMap.put("name", EventNameMapper.toRequestBody(str));
            }
        }
        if (str2 != null) {
            if (str2.length() != 0) {
                hashMap.put("birthday", EventNameMapper.toRequestBody(str2));
            }
        }
        if (str3 != null) {
            if (str3.length() != 0) {
                hashMap.put("gender", EventNameMapper.toRequestBody(str3));
            }
        }
        if (str4 != null) {
            if (str4.length() != 0) {
                // the language also sets the dictionary mode unless one is given below
                String str9 = StringUtils.startsWith(str4, "zh") ? "zhTW" : str4;
                if (StringUtils.startsWith(str4, "zh")) {
                    str4 = "zhTW";
                }
                hashMap.put("language", EventNameMapper.toRequestBody(str9));
                hashMap.put("dictionaryMode", EventNameMapper.toRequestBody(str4));
            }
        }
        // Runs after the language block, so a non-empty explicit mode overwrites the
        // dictionaryMode part derived from the language.
        if (str5 != null) {
            if (str5.length() != 0) {
                hashMap.put("dictionaryMode", EventNameMapper.toRequestBody(str5));
            }
        }
        if (file != null) {
            // The key carries the filename after the field name: for a file named me.jpg it reads
            // avatar"; filename="me.jpg, so the file name travels in the part key itself.
            String join2 = "avatar" + "\"; filename=\"" + file.getName();
            MediaType mediaType = MediaType.Companion.get("multipart/form-data;charset=UTF-8");
            okhttp3.RequestBody fileRequestBody = okhttp3.RequestBody.Companion.create(file, mediaType);
            hashMap.put(join2, new MultipartPart(fileRequestBody));
        }
        if (str6 != null) {
            if (str6.length() != 0) {
                hashMap.put("password", EventNameMapper.toRequestBody(str6));
            }
        }
        // The same map instance is handed to the view model before it is passed to
        // updateUserProfile.
        profileViewModel.attachMultipart(hashMap);
        return authApi.updateUserProfile(join, requestParams, hashMap);
    }

    public ProfileUpdateTask(ProfileViewModel profileViewModel, String str, String str2, String str3, File file, String str4, String str5, String str6) {
        this.owner = profileViewModel;
        this.name = str;
        this.birthday = str2;
        this.gender = str3;
        this.avatar = file;
        this.language = str4;
        this.dictionaryMode = str5;
        this.password = str6;
    }
}
