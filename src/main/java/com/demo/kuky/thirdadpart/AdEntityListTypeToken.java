/*
 * Gson type token for List<? extends AdEntity>, whose getType() AdParamsCallback hands to
 * fromJson.
 */
package com.demo.kuky.thirdadpart;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdEntityListTypeToken extends TypeToken<List<? extends AdEntity>> {
    AdEntityListTypeToken() {}
}
