/*
 * Declares an empty public class with no fields or methods.
 */
package com.at.kanban.todo;

public class viewsettings {
}
