// Stand-in data for the Baidu map SDK's city and bus line searches: the metro lines and stations of
// each city in the stand-in server's seed (the class-path resource /server/seed.json), as the real
// searches know a city's lines.
package com.baidu.mapapi.search.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class SeedMetros {

    private SeedMetros() {
    }

    /** The lines of the seed's city of this name; none for a city that the seed does not hold. */
    public static List<JsonObject> linesIn(String cityName) {
        JsonArray cities;
        try (InputStream in = SeedMetros.class.getResourceAsStream("/server/seed.json")) {
            cities = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("cities");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement city : cities) {
            if (city.getAsJsonObject().get("CityName").getAsString().equals(cityName)) {
                for (JsonElement e : city.getAsJsonObject().getAsJsonArray("Metros")) {
                    lines.add(e.getAsJsonObject());
                }
            }
        }
        return lines;
    }

    /** The uid that a city search gives a line, and a bus line search looks it up by. */
    public static String uid(JsonObject line) {
        return "metro" + line.get("MetroID").getAsString();
    }
}
