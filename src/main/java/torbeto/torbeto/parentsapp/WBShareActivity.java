/*
 * Declares an empty class with no fields, methods or superclass.
 */
package torbeto.torbeto.parentsapp;

public class WBShareActivity {
}
