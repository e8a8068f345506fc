package com.dorritro.ictxuetang.database;

/**
 * Columns of a table, collected into the column part of its CREATE TABLE statement.
 */
public class DBModel {
    private final StringBuilder columns = new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT");

    public DBModel addText(String name) {
        columns.append(", ").append(name).append(" TEXT");
        return this;
    }

    public DBModel addInteger(String name) {
        columns.append(", ").append(name).append(" INTEGER");
        return this;
    }

    public String getSql() {
        return "(" + columns + ")";
    }
}
