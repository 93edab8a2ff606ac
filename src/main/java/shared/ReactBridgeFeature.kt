package shared

/** React Native's feature updates under the name the one-to-one chat presenter imports; see common.ReactBridgeFeature. */
typealias ReactBridgeFeature = common.ReactBridgeFeature
