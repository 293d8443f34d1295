/*
 * Declares an empty class with no members or superclass.
 */
package torbeto.torbeto.parentsapp.wxapi;

public class WXEntryActivity {
}
