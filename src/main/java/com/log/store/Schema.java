/*
 * Creates the HBase table MultiLog with a single column family, info, unless a table of that name
 * already exists. Each run opens its own connection from the classpath configuration and closes it
 * at the end.
 */
package com.log.store;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.HColumnDescriptor;
import org.apache.hadoop.hbase.HTableDescriptor;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Admin;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;

public class Schema {
	//建表MultiLog,每条日志是info:log的一个版本,所以info列簇保留所有版本
    public static void main(String[] args) throws IOException {
        Configuration conf = HBaseConfiguration.create();
        Connection connection = ConnectionFactory.createConnection(conf);
        Admin admin = connection.getAdmin();
        TableName name = TableName.valueOf("MultiLog");
        // Existing tables are left alone, so repeated runs, such as the test setup before each
        // test class, keep stored data.
        if (!admin.tableExists(name)) {
            HTableDescriptor table = new HTableDescriptor(name);
            // Integer.MAX_VALUE lifts the version limit; a lower limit would let HBase discard
            // older versions beyond it.
            table.addFamily(new HColumnDescriptor("info").setMaxVersions(Integer.MAX_VALUE));
            admin.createTable(table);
        }
        connection.close();
    }
}
