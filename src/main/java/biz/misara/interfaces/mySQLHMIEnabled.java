package biz.misara.interfaces;

import biz.misara.io.mysql.mySQLHMI;

/**
 * A bean that reads SQL. The HMI hands it the mySQLHMI of the mysqlCommManager whose name equals
 * get_mySQLCommName().
 */
public interface mySQLHMIEnabled {

    void set_mySQLCommName(String mysqlcomm);

    String get_mySQLCommName();

    void setMysqlHMI(mySQLHMI mysqlHMI);
}
