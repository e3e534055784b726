/*
 * Empty subclass of the imported WBShareCallBackActivity; it inherits all behaviour unchanged.
 */
package com.bm.hongkongstore;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
