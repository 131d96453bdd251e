// Stand-in for the search dialog library's Searchable (not served): an item the dialog lists and
// filters by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
