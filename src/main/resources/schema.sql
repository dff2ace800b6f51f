-- 样品登记（T0210）及其所用部件的表，属主 DBA

create table DBA.tbt_samplelist (
	c_listno int identity primary key,
	c_productnum varchar(100),
	c_barcode varchar(100),
	c_cname varchar(100),
	c_ename varchar(100),
	c_standard varchar(100),
	c_proarea varchar(100),
	c_grade varchar(100),
	c_splnum varchar(100),
	c_splname varchar(100),
	c_vol numeric(18,2),
	c_weight numeric(18,2),
	c_systemnum varchar(100),
	c_suppitemnum varchar(100),
	c_samplingperson varchar(100),
	c_insampleperson varchar(100),
	c_instockdate timestamp,
	c_instockqty numeric(18,2),
	c_outstockqty numeric(18,2),
	c_stockqty numeric(18,2),
	c_facepic varchar(200),
	c_facepicforabb varchar(200),
	c_custom1pic varchar(200),
	c_custom1picforabb varchar(200),
	c_custom2pic varchar(200),
	c_custom2picforabb varchar(200),
	c_custom3pic varchar(200),
	c_custom3picforabb varchar(200),
	c_custom4pic varchar(200),
	c_custom4picforabb varchar(200),
	c_remark varchar(500),
	c_ex1 varchar(100),
	c_ex2 varchar(100),
	c_ex3 varchar(100),
	c_ex4 varchar(100),
	c_ex5 varchar(100),
	c_ex6 varchar(100),
	c_ex7 varchar(100),
	c_source varchar(100),
	c_gesnum varchar(100),
	c_gesname varchar(100),
	c_expressnum varchar(100),
	c_clsnum varchar(100),
	c_gesitemnum varchar(100),
	c_price varchar(100),
	c_unit varchar(100),
	c_opername varchar(100),
	c_wahnum varchar(100),
	c_docnam varchar(200) default ''
);

create table DBA.tbt_samplelist_history (
	c_goonum varchar(100),
	c_goonam varchar(100),
	c_barcode varchar(100),
	c_instockdate timestamp,
	c_instockqty numeric(18,2),
	c_opername varchar(100),
	c_wahnum varchar(100),
	c_type char(1),
	c_oriseqno int,
	c_productnum varchar(100),
	c_qty numeric(18,2),
	c_bname varchar(100),
	c_bdate timestamp
);

create table DBA.tba_goocls (
	c_clsnum varchar(100),
	c_clsnam varchar(100)
);

create table DBA.ta_stfcod (
	c_stfnum varchar(100),
	c_stfnam varchar(100)
);

create table DBA.tba_splcod (
	c_splnum varchar(100),
	c_add varchar(200)
);

create table DBA.tba_splconman (
	c_splnum varchar(100),
	c_connam varchar(100),
	c_conmbl varchar(100),
	c_offtel varchar(100),
	c_confax varchar(100),
	c_primrk char(1)
);

create table DBA.tba_goocod (
	c_goonum varchar(100),
	c_ex31 varchar(100),
	c_ex32 varchar(100),
	c_ex33 varchar(100),
	c_ex34 varchar(100),
	c_ex35 varchar(100),
	c_ex36 varchar(100),
	c_ex37 varchar(100),
	c_ex38 varchar(100),
	c_ex39 varchar(100),
	c_ex40 varchar(100),
	c_ex41 varchar(100),
	c_ex42 varchar(100),
	c_ex43 varchar(100),
	c_ex44 varchar(100),
	c_ex45 varchar(100),
	c_ex46 varchar(100),
	c_ex47 varchar(100),
	c_ex48 varchar(100),
	c_ex49 varchar(100),
	c_ex50 varchar(100),
	c_ex51 varchar(100),
	c_ex52 varchar(100),
	c_ex53 varchar(100),
	c_ex54 varchar(100),
	c_ex55 varchar(100),
	c_ex56 varchar(100),
	c_ex57 varchar(100),
	c_ex58 varchar(100),
	c_ex59 varchar(100),
	c_ex60 varchar(100)
);

create table DBA.tba_wahset (
	c_wahnum varchar(100),
	c_wahnam varchar(100)
);

-- 系统选项与用户设置
create table DBA.ta_optset (
	c_optnum varchar(50),
	c_optval varchar(200)
);

create table DBA.ta_usropt (
	c_usrnum varchar(50),
	c_optnum varchar(50),
	c_optval varchar(200)
);

-- 用户与模块权限（T/F）
create table DBA.ta_usr (
	c_usrnum varchar(50),
	c_usrnam varchar(100),
	c_stfnum varchar(100),
	c_actflg char(1)
);

create table DBA.ta_usrmodprm (
	c_usrnum varchar(50),
	c_modnum varchar(20),
	c_dsp char(1),
	c_del char(1)
);

-- 模块列属性（c_dsplbl 为 Y 时显示）：列序即 ModSesBean.getColPrpViaModNum 各行的下标
create table DBA.ta_modcolprp (
	c_modnum varchar(20),
	c_coldftnam varchar(100),
	c_colcurnam varchar(100),
	c_dsplbl char(1),
	c_qryord int,
	c_dspord int,
	c_sumflg char(1),
	c_reqflg char(1),
	c_dftval varchar(100),
	c_align varchar(10),
	c_fmt varchar(50),
	c_tblnum varchar(50),
	c_colnum varchar(50),
	c_maxlen int,
	c_decdig int,
	c_inputtyp varchar(10),
	c_datatyp char(1),
	c_editflg char(1),
	c_length varchar(10),
	c_qryflg char(1),
	c_srtflg char(1),
	c_colenam varchar(100)
);

insert into DBA.ta_modcolprp(c_modnum,c_coldftnam,c_colcurnam,c_dsplbl,c_qryord,c_tblnum,c_colnum,c_inputtyp,c_datatyp,c_editflg,c_length,c_colenam) values
	('T0210','货号','货号','Y',1,'tbt_samplelist','c_productnum','T','C','N','100','Item No.'),
	('T0210','中文名称','中文名称','Y',2,'tbt_samplelist','c_cname','T','C','N','150','Name'),
	('T0210','商品条码','商品条码','Y',3,'tbt_samplelist','c_barcode','T','C','N','120','Barcode'),
	('T0210','供应商','供应商','Y',4,'tbt_samplelist','c_splnum','T','C','N','150','Supplier'),
	('T0210','登记日期','登记日期','Y',5,'tbt_samplelist','c_instockdate','T','C','N','90','Stock-in Date'),
	('T0210','数量','数量','Y',6,'tbt_samplelist','c_instockqty','T','N','N','80','Quantity'),
	('T0210','到货价','到货价','Y',7,'tbt_samplelist','c_price','T','N','N','80','Price'),
	('T0210','抽样员','抽样员','Y',8,'tbt_samplelist','c_insampleperson','T','C','N','100','Sampler'),
	('T0210','经办人','经办人','Y',9,'tbt_samplelist','c_opername','T','C','N','100','Operator');

-- 库存：每个仓库、商品一行
create table DBA.tbt_stock (
	c_wahnum varchar(100),
	c_goonum varchar(100),
	c_qty numeric(18,2),
	c_amt numeric(18,2)
);
