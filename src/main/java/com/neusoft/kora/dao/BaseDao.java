/*
 * Declares generic get, insert, update and delete operations keyed by string id.
 */
package com.neusoft.kora.dao;

public interface BaseDao<T> {
    public T get(String id);
    public int insert(T entity);
    public int update(T entity);
    @Deprecated
    public int delete(String id);
}
