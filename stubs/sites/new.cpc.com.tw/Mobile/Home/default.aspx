<!-- Stand-in sample page for UrlConfig.homeUrl, served by stubs/server/sites/SiteServer.java. -->
<html>
<head><meta charset="UTF-8"><title>油價</title></head>
<body>
<dl id="OilPrice1"><dt>國際原油</dt><dd>西德州 68.45美元/桶 布蘭特 72.10美元/桶</dd></dl>
<dl id="OilPrice2">
<dd>９２無鉛 29.5元/公升</dd>
<dd>９５無鉛 31.0元/公升</dd>
<dd>９８無鉛 33.0元/公升</dd>
<dd>酒精汽油 30.9元/公升</dd>
<dd>超級柴油 27.3元/公升</dd>
</dl>
</body>
</html>
