// Stand-in for searchdialog's ir.mirrajabi.searchdialog.core.Searchable (not served): an item a
// search dialog lists by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
