package com.callelia.beautyonline.coach.base;

/**
 * The base every screen of the app extends.
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}
