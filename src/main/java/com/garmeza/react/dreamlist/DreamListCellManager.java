/*
 * React Native view manager that registers the native view "RNDDreamListCell" and creates one
 * DreamListCell per instance. It passes the "bindings" prop map to the cell and declares
 * "onBindIndex" as a bubbling event, so JavaScript can attach an onBindIndex handler to the
 * component.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {
  private final ReactApplicationContext context;

  public DreamListCellManager(ReactApplicationContext context) {
    super();
    this.context = context;
  }

  public final ReactApplicationContext getContext() {
    return this.context;
  }

  @Override
  protected DreamListCell createViewInstance(ThemedReactContext reactContext) {
    return new DreamListCell((ReactContext) reactContext);
  }

  /**
   * A null map, as sent when the prop is removed, is ignored, so the cell keeps its previous
   * binding.
   */
  @ReactProp(name = "bindings")
  public final void setBindings(DreamListCell view, ReadableMap bindings) {
    if (bindings != null) {
      view.setBinding(bindings);
    }
  }

  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    // Nested map: event name, then phasedRegistrationNames, then the bubbled JavaScript prop name,
    // which here is also onBindIndex.
    return MapsKt.mapOf(new Pair[]{TuplesKt.to("onBindIndex", MapsKt.mapOf(new Pair[]{TuplesKt.to("phasedRegistrationNames", MapsKt.mapOf(new Pair[]{TuplesKt.to("bubbled", "onBindIndex")}))}))});
  }

  @Override
  public String getName() {
    // JavaScript must look up the component by this exact string.
    return "RNDDreamListCell";
  }

}
