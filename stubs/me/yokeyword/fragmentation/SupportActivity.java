// Replacement for the fragmentation library's SupportActivity (not served): the support library's AppCompatActivity, whose members are all the callers use.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Empty in this stub, unlike Fragmentation's SupportActivity, which adds fragment-stack methods
 * such as loadRootFragment, start and pop.
 */
public class SupportActivity extends AppCompatActivity {
}
