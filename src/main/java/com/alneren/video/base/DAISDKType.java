/*
 * Plain enum with three constants and no data or lookup helper.
 */
package com.alneren.video.base;

/**
 * Which Google DAI integration serves a stream's stitched ads; NO_SDK leaves SSAI off.
 */
public enum DAISDKType {
    NO_SDK,
    IMA_DAI_EXTENSION,
    IMA_DAI_CORE
}
