// Stand-in for the Baidu map SDK's MapPoi: a place label of the base map (the blank stand-in map has none).
package com.baidu.mapapi.map;

public class MapPoi {
}
