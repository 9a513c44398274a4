/*
 * Runs the two configuration caches against a real MyBatis setup on an in-memory H2 database
 * shared by the whole class. setUpDatabase creates the tables, seeds the same two rows into each,
 * then builds a SqlSessionFactory from the two mapper XML files; each test wires a DAO into its
 * cache, loads it, updates a row through the DAO and reloads.
 */
package com.cyrirex.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

import com.cyrirex.common.config.dao.impl.MmsConfigDAOImpl;
import com.cyrirex.common.config.dao.impl.MobileConfigDAOImpl;
import com.cyrirex.common.config.local.AllMmsConfig;
import com.cyrirex.common.config.local.AllMobileConfig;

public class ConfigTest {
    private static SqlSessionFactory sqlSessionFactory;

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // MODE=MySQL accepts MySQL syntax, NON_KEYWORDS=VALUE lets a column be called value, and
        // DB_CLOSE_DELAY=-1 keeps the database alive once the setup connection closes.
        PooledDataSource dataSource = new PooledDataSource("org.h2.Driver",
                "jdbc:h2:mem:config;MODE=MySQL;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1", "sa", "");
        Connection connection = dataSource.getConnection();
        // The schema script is read from the classpath.
        connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/sql/config_schema.sql'");
        for (String table : new String[] { "mms_config", "mobile_config" }) {
            // One prepared insert per table, reused for both rows.
            PreparedStatement insert = connection.prepareStatement("INSERT INTO " + table + " (name, value) VALUES (?, ?)");
            for (String[] row : new String[][] { { "open", "true" }, { "limit", "10" } }) {
                insert.setString(1, row[0]);
                insert.setString(2, row[1]);
                insert.executeUpdate();
            }
        }
        connection.close();
        // The Configuration is built by hand with a JDBC transaction factory, with no Spring
        // context or mybatis-config file.
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        for (String mapper : new String[] { "mybatis/MmsConfigMapper.xml", "mybatis/MobileConfigMapper.xml" }) {
            // Parsing each mapper registers its statements on configuration, so both must be
            // parsed before build.
            new XMLMapperBuilder(Resources.getResourceAsStream(mapper), configuration, mapper,
                    configuration.getSqlFragments()).parse();
        }
        sqlSessionFactory = new SqlSessionFactoryBuilder().build(configuration);
    }

    @Test
    public void mmsConfigLoadsAndReloads() {
        MmsConfigDAOImpl dao = new MmsConfigDAOImpl();
        dao.setSqlSessionFactory(sqlSessionFactory);
        AllMmsConfig config = new AllMmsConfig();
        config.setMmsConfigDAO(dao);
        // getConfigByName is static, so init fills state shared by every AllMmsConfig.
        config.init();
        assertEquals("true", AllMmsConfig.getConfigByName("open"));
        assertNull(AllMmsConfig.getConfigByName("unknown"));
        dao.updateMmsConfigByName("limit", "20");
        // reloadConfig rereads the table, so the lookup then sees 20.
        config.reloadConfig();
        assertEquals("20", AllMmsConfig.getConfigByName("limit"));
    }

    @Test
    public void mobileConfigLoadsAndReloads() {
        MobileConfigDAOImpl dao = new MobileConfigDAOImpl();
        dao.setSqlSessionFactory(sqlSessionFactory);
        AllMobileConfig config = new AllMobileConfig();
        config.setMobileConfigDAO(dao);
        config.init();
        assertEquals("true", AllMobileConfig.getConfigByName("open"));
        assertNull(AllMobileConfig.getConfigByName("unknown"));
        dao.updateMobileConfigByName("limit", "30");
        // Each test updates only its own table, so the shared database does not couple the two
        // tests.
        config.reloadConfig();
        assertEquals("30", AllMobileConfig.getConfigByName("limit"));
    }
}
