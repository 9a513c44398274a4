package com.cyrirex.dao;

import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * Stand-in for the maker's DAO module: hands each call on to MyBatis, one auto-commit session a
 * call, from the SqlSessionFactory given by setter.
 */
public class GenericDAO<T> {
    private SqlSessionFactory sqlSessionFactory;

    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
        this.sqlSessionFactory = sqlSessionFactory;
    }

    public List<T> selectList(String statement) {
        SqlSession session = sqlSessionFactory.openSession(true);
        try {
            return session.selectList(statement);
        } finally {
            session.close();
        }
    }

    public int update(String statement, Object parameter) {
        SqlSession session = sqlSessionFactory.openSession(true);
        try {
            return session.update(statement, parameter);
        } finally {
            session.close();
        }
    }
}
