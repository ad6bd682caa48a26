// Stand-in for the AMap (Gaode) navigation engine's TrafficFacilityInfo (a type only: the stand-in navigator sends none).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
