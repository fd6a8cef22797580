#!/usr/bin/env python3
"""Stand-in for the app's REST server (https://restapp.corp.example/ and the app's other own hosts).

A small working replacement, Python 3 standard library only (plus the `openssl` and `keytool`
command-line tools, used once at start to make a self-signed certificate and a Java trust store).
It answers the endpoints of com.qx.wz.qxwz.api.* with the Feed envelope {code, msg, data}
(code 200 = success, 200001 = not logged in) and the bean fields of com.qx.wz.qxwz.bean.**,
computed from in-memory state seeded from data.json: members, login/register/password flows with
SMS and image captchas (codes are printed to this log and to <out>/codes.txt, see note_code), real-name applications, products, cart,
settlement, orders and payments (balance payment works; Alipay stays unpaid), addresses, console
services and their accounts, capital account, coupons and redeem codes, partner data, messages,
news, help, feedback and work orders, uploads, config and protocol; one RN bundle patch on offer
(airservice/api/checkHybridUpdate, the zip under hybrid/) and a plain placeholder PNG for each image
URL the data names (img/...).

Usage:
    python3 stubs/server/server.py [--port 443] [--bind 127.0.0.1] [--out target/stub-server]
                                   [--data stubs/server/data.json]
It writes into --out: cert.pem/key.pem, truststore.p12 (password in truststore.password),
hosts (for -Djdk.net.hosts.file) and jvm.args (the -D options for the JVM), then prints
"STUB_PORT=<port>" and serves until killed. The app's URLs stay unchanged (https, port 443).
"""
import argparse
import base64
import copy
import datetime as dt
import email.parser
import email.policy
import hashlib
import io
import json
import os
import random
import re
import secrets
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
# Host names of the app's own servers that the JVM hosts file points here.
HOSTS = ['restapp.corp.example', 'app.my.corp.example', 'corp.example', 'docs.example']
TRUSTSTORE_PASSWORD = 'qxstub'

# ---- DES (DES/ECB/PKCS5Padding), the cipher the app uses for passwords and phone numbers ----
_IP = [58,50,42,34,26,18,10,2,60,52,44,36,28,20,12,4,62,54,46,38,30,22,14,6,64,56,48,40,32,24,16,8,
       57,49,41,33,25,17,9,1,59,51,43,35,27,19,11,3,61,53,45,37,29,21,13,5,63,55,47,39,31,23,15,7]
_FP = [40,8,48,16,56,24,64,32,39,7,47,15,55,23,63,31,38,6,46,14,54,22,62,30,37,5,45,13,53,21,61,29,
       36,4,44,12,52,20,60,28,35,3,43,11,51,19,59,27,34,2,42,10,50,18,58,26,33,1,41,9,49,17,57,25]
_E = [32,1,2,3,4,5,4,5,6,7,8,9,8,9,10,11,12,13,12,13,14,15,16,17,16,17,18,19,20,21,20,21,22,23,24,25,
      24,25,26,27,28,29,28,29,30,31,32,1]
_P = [16,7,20,21,29,12,28,17,1,15,23,26,5,18,31,10,2,8,24,14,32,27,3,9,19,13,30,6,22,11,4,25]
_PC1 = [57,49,41,33,25,17,9,1,58,50,42,34,26,18,10,2,59,51,43,35,27,19,11,3,60,52,44,36,
        63,55,47,39,31,23,15,7,62,54,46,38,30,22,14,6,61,53,45,37,29,21,13,5,28,20,12,4]
_PC2 = [14,17,11,24,1,5,3,28,15,6,21,10,23,19,12,4,26,8,16,7,27,20,13,2,
        41,52,31,37,47,55,30,40,51,45,33,48,44,49,39,56,34,53,46,42,50,36,29,32]
_SHIFTS = [1,1,2,2,2,2,2,2,1,2,2,2,2,2,2,1]
_S = [
 [14,4,13,1,2,15,11,8,3,10,6,12,5,9,0,7,0,15,7,4,14,2,13,1,10,6,12,11,9,5,3,8,
  4,1,14,8,13,6,2,11,15,12,9,7,3,10,5,0,15,12,8,2,4,9,1,7,5,11,3,14,10,0,6,13],
 [15,1,8,14,6,11,3,4,9,7,2,13,12,0,5,10,3,13,4,7,15,2,8,14,12,0,1,10,6,9,11,5,
  0,14,7,11,10,4,13,1,5,8,12,6,9,3,2,15,13,8,10,1,3,15,4,2,11,6,7,12,0,5,14,9],
 [10,0,9,14,6,3,15,5,1,13,12,7,11,4,2,8,13,7,0,9,3,4,6,10,2,8,5,14,12,11,15,1,
  13,6,4,9,8,15,3,0,11,1,2,12,5,10,14,7,1,10,13,0,6,9,8,7,4,15,14,3,11,5,2,12],
 [7,13,14,3,0,6,9,10,1,2,8,5,11,12,4,15,13,8,11,5,6,15,0,3,4,7,2,12,1,10,14,9,
  10,6,9,0,12,11,7,13,15,1,3,14,5,2,8,4,3,15,0,6,10,1,13,8,9,4,5,11,12,7,2,14],
 [2,12,4,1,7,10,11,6,8,5,3,15,13,0,14,9,14,11,2,12,4,7,13,1,5,0,15,10,3,9,8,6,
  4,2,1,11,10,13,7,8,15,9,12,5,6,3,0,14,11,8,12,7,1,14,2,13,6,15,0,9,10,4,5,3],
 [12,1,10,15,9,2,6,8,0,13,3,4,14,7,5,11,10,15,4,2,7,12,9,5,6,1,13,14,0,11,3,8,
  9,14,15,5,2,8,12,3,7,0,4,10,1,13,11,6,4,3,2,12,9,5,15,10,11,14,1,7,6,0,8,13],
 [4,11,2,14,15,0,8,13,3,12,9,7,5,10,6,1,13,0,11,7,4,9,1,10,14,3,5,12,2,15,8,6,
  1,4,11,13,12,3,7,14,10,15,6,8,0,5,9,2,6,11,13,8,1,4,10,7,9,5,0,15,14,2,3,12],
 [13,2,8,4,6,15,11,1,10,9,3,14,5,0,12,7,1,15,13,8,10,3,7,4,12,5,6,11,0,14,9,2,
  7,11,4,1,9,12,14,2,0,6,10,13,15,3,5,8,2,1,14,7,4,10,8,13,15,12,9,0,3,5,6,11]]


def _perm(v, table, width):
    out = 0
    for p in table:
        out = (out << 1) | ((v >> (width - p)) & 1)
    return out


def _subkeys(key):
    k = _perm(int.from_bytes(key, 'big'), _PC1, 64)
    c, d = k >> 28, k & 0xFFFFFFF
    keys = []
    for s in _SHIFTS:
        c = ((c << s) | (c >> (28 - s))) & 0xFFFFFFF
        d = ((d << s) | (d >> (28 - s))) & 0xFFFFFFF
        keys.append(_perm((c << 28) | d, _PC2, 56))
    return keys


def _block(b, keys):
    v = _perm(int.from_bytes(b, 'big'), _IP, 64)
    l, r = v >> 32, v & 0xFFFFFFFF
    for k in keys:
        x = _perm(r, _E, 32) ^ k
        f = 0
        for i in range(8):
            six = (x >> (42 - 6 * i)) & 0x3F
            row = ((six >> 4) & 2) | (six & 1)
            col = (six >> 1) & 0xF
            f = (f << 4) | _S[i][row * 16 + col]
        l, r = r, l ^ _perm(f, _P, 32)
    return _perm((r << 32) | l, _FP, 64).to_bytes(8, 'big')


_KEYS = _subkeys(b'qxwz.app')


def des_encrypt(plain):
    """Base64 of DES/ECB/PKCS5 of the UTF-8 text, as com.qx.wz.utils.DesUtil.encrypt."""
    if not plain:
        return ''
    data = plain.encode('utf-8')
    pad = 8 - len(data) % 8
    data += bytes([pad]) * pad
    out = b''.join(_block(data[i:i + 8], _KEYS) for i in range(0, len(data), 8))
    return base64.b64encode(out).decode('ascii')


def des_decrypt(text):
    """Plain text of a DesUtil value; '' for blank or undecryptable input (as the app does)."""
    try:
        data = base64.b64decode((text or '').strip(), validate=True)
        if not data or len(data) % 8:
            return ''
        keys = _KEYS[::-1]
        out = b''.join(_block(data[i:i + 8], keys) for i in range(0, len(data), 8))
        pad = out[-1]
        if pad < 1 or pad > 8 or out[-pad:] != bytes([pad]) * pad:
            return ''
        return out[:-pad].decode('utf-8')
    except Exception:
        return ''


# ---- image captcha: a small PNG with the code drawn in a 5x7 digit font ----
_FONT = {
    '0': ['01110', '10001', '10011', '10101', '11001', '10001', '01110'],
    '1': ['00100', '01100', '00100', '00100', '00100', '00100', '01110'],
    '2': ['01110', '10001', '00001', '00010', '00100', '01000', '11111'],
    '3': ['11110', '00001', '00001', '01110', '00001', '00001', '11110'],
    '4': ['00010', '00110', '01010', '10010', '11111', '00010', '00010'],
    '5': ['11111', '10000', '11110', '00001', '00001', '10001', '01110'],
    '6': ['00110', '01000', '10000', '11110', '10001', '10001', '01110'],
    '7': ['11111', '00001', '00010', '00100', '01000', '01000', '01000'],
    '8': ['01110', '10001', '10001', '01110', '10001', '10001', '01110'],
    '9': ['01110', '10001', '10001', '01111', '00001', '00010', '01100'],
}


def captcha_png(code, scale=4):
    """Base64 PNG (grey scale) showing the digits of code, with a little noise."""
    w = (len(code) * 7 + 3) * scale
    h = 11 * scale
    rnd = random.Random(code)
    px = [[235 - rnd.randint(0, 25) for _ in range(w)] for _ in range(h)]
    for n, ch in enumerate(code):
        x0 = (2 + n * 7) * scale
        y0 = (2 + rnd.randint(0, 1)) * scale
        for r, line in enumerate(_FONT[ch]):
            for c, bit in enumerate(line):
                if bit == '1':
                    for dy in range(scale):
                        for dx in range(scale):
                            px[y0 + r * scale + dy][x0 + c * scale + dx] = 40
    return base64.b64encode(png_bytes(w, h, 0, [bytes(row) for row in px])).decode('ascii')


def png_bytes(w, h, color_type, rows):
    """A PNG file of 8-bit rows (colour type 0 grey, 2 RGB)."""
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    raw = b''.join(b'\x00' + row for row in rows)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, color_type, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


# ---- placeholder art: every image URL the seed data names answers a plain PNG ----
IMAGE_HOST = 'https://corp.example/'
IMAGES = {}  # path (img/x.png) -> PNG bytes, made on first request


def image_paths(node):
    """Paths of the images on IMAGE_HOST that the data names."""
    if isinstance(node, dict):
        return set().union(*[image_paths(v) for v in node.values()]) if node else set()
    if isinstance(node, list):
        return set().union(*[image_paths(v) for v in node]) if node else set()
    if isinstance(node, str) and node.startswith(IMAGE_HOST + 'img/'):
        return {node[len(IMAGE_HOST):]}
    return set()


def placeholder_png(name):
    """One solid disc on a light ground, its colour taken from the name (so images tell apart);
    banners and pop-up ads are wide, the boot ad upright, the rest (products, icons) square."""
    w, h = (192, 64) if re.search(r'banner|popup|amb', name) else (96, 160) if 'launch' in name else (96, 96)
    c = zlib.crc32(name.encode('utf-8'))
    rgb = bytes([40 + (c & 0x7F), 40 + ((c >> 8) & 0x7F), 40 + ((c >> 16) & 0x7F)])
    ground, r = b'\xf2\xf2\xf2', min(w, h) * 0.4
    rows = []
    for y in range(h):
        dy = y - h / 2 + 0.5
        half = int((r * r - dy * dy) ** 0.5) if abs(dy) < r else -1
        row = ground * w
        if half >= 0:
            x0 = max(0, w // 2 - half)
            row = ground * x0 + rgb * (min(w, w // 2 + half) - x0) + ground * (w - min(w, w // 2 + half))
        rows.append(row)
    return png_bytes(w, h, 2, rows)


# ---- envelope, errors, helpers ----
class Err(Exception):
    """A business error: answered as Feed {code, msg, data:null} with HTTP 200."""

    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code
        self.msg = msg


NOT_LOGIN = 200001
E_PARAM = 3000001      # empty or bad field
E_PWD = 3000002        # wrong user name or password
E_EXISTS = 3000003     # phone / e-mail already used
E_CAPTCHA = 3000004    # wrong or expired captcha
E_NOT_FOUND = 3000005  # no such record
E_STATE = 3000006      # not allowed in the record's state
E_BALANCE = 3000007    # balance too low
E_DUP_ID = 3000060     # id number used by another account (Constant.ErrorCode.DUP_ID_NUM)


def log(*args):
    print(time.strftime('%H:%M:%S'), *args, flush=True)


# For tests: every SMS / image captcha code is also appended to <out>/codes.txt as "<key> <code>"
# (key: the phone or e-mail for SMS, "image/<scene>" for image codes); jvm.args passes its path as
# -Dstub.codes, so a test can type the code the user would have read.
CODES_FILE = None


def note_code(key, code):
    if CODES_FILE:
        with open(CODES_FILE, 'a', encoding='utf-8') as f:
            f.write('%s %s\n' % (key, code))


def now():
    return dt.datetime.now().replace(microsecond=0)


def fmt_time(t):
    return t.strftime('%Y-%m-%d %H:%M:%S') if t else ''


def parse_time(s):
    try:
        return dt.datetime.strptime(s, '%Y-%m-%d %H:%M:%S')
    except (TypeError, ValueError):
        try:
            return dt.datetime.strptime(s, '%Y-%m-%d')
        except (TypeError, ValueError):
            return None


def yuan(fen):
    return '%.2f' % (fen / 100.0)


def fen(value):
    try:
        return int(round(float(value) * 100))
    except (TypeError, ValueError):
        return 0


def price(amount_fen, desc='', plus_minus='', suffix=''):
    """A PriceBean / NeedPayBean: {amount, desc, plusMinus, currency, suffix}."""
    return {'amount': yuan(amount_fen), 'desc': desc, 'plusMinus': plus_minus, 'currency': '¥',
            'suffix': suffix, 'discountShowFlag': False}


def to_int(value, default=0):
    try:
        return int(str(value).strip())
    except (TypeError, ValueError):
        return default


def truthy(value):
    return str(value).strip().lower() in ('true', '1', 'yes')


def mask_mobile(m):
    return m[:3] + '****' + m[-4:] if m and len(m) >= 7 else (m or '')


def mask_email(e):
    if not e or '@' not in e:
        return e or ''
    name, host = e.split('@', 1)
    return name[:2] + '***@' + host


def page_of(items, ctx, size_keys=('perPage', 'pageSize', 'itemsPerPage', 'rows'), default=10):
    """Slice by page/pageNo (1-based) or offSet, size from the first size key present."""
    size = default
    for k in size_keys:
        if ctx.p.get(k):
            size = max(1, to_int(ctx.p[k], default))
            break
    if ctx.p.get('offSet') not in (None, ''):
        start = max(0, to_int(ctx.p['offSet']))
    else:
        page = max(1, to_int(ctx.p.get('page') or ctx.p.get('pageNo') or 1, 1))
        start = (page - 1) * size
    return items[start:start + size]


def need(ctx, *keys):
    """The values of keys; an empty one is the error envelope (字段不能为空)."""
    vals = []
    for k in keys:
        v = (ctx.p.get(k) or '').strip()
        if not v:
            raise Err(E_PARAM, '%s不能为空' % FIELD_NAMES.get(k, k))
        vals.append(v)
    return vals if len(vals) > 1 else vals[0]


FIELD_NAMES = {
    'loginName': '账号', 'pwd': '密码', 'checkPwd': '确认密码', 'mobile': '手机号', 'receiver': '手机号或邮箱',
    'captchaCode': '验证码', 'smsCode': '短信验证码', 'captcha': '验证码', 'verifyCode': '验证码',
    'linkman': '收货人', 'phone': '联系电话', 'areaCode': '所在地区', 'addressDetail': '详细地址',
    'addressId': '地址', 'goodsId': '商品', 'cartId': '购物车条目', 'orderId': '订单', 'realName': '真实姓名',
    'idNum': '身份证号', 'companyName': '企业名称', 'content': '内容', 'workOrderNo': '工单号', 'siId': '服务实例',
    'dsk': '账号', 'userName': '账号', 'payToken': '支付凭证', 'faccToken': '余额支付凭证', 'redeemNo': '兑换码',
    'alipayNo': '支付宝账号', 'rechargeNo': '充值单号', 'expressNo': '物流单号', 'msgId': '消息',
    'oldPwd': '原密码', 'mobileOrEmail': '手机号或邮箱', 'name': '名称', 'sn': '设备SN',
}


# ---- state ----
class State:
    """All data in memory, seeded from data.json; one lock serialises the handlers."""

    def __init__(self, path):
        with open(path, encoding='utf-8') as f:
            self.d = json.load(f)
        self.lock = threading.RLock()
        self.sessions = {}       # token -> memberId
        self.images = {}         # (client, scene) -> image captcha code
        self.sms = {}            # receiver -> {code, token, type, time}
        self.reset_ticket = {}   # client -> memberId allowed to set a new password (find password)
        self.scy_verified = {}   # memberId -> time the security check passed
        self.pay_tokens = {}     # payToken -> {buType, buId, buNo, memberId}
        self.facc_tokens = {}    # faccToken -> payToken
        self.next_id = 1000
        for m in self.d['members']:
            m.setdefault('pwdHash', m.pop('pwd', ''))
            m['balance'] = fen(m.get('balance', 0))
        for key in ('members', 'addresses', 'orders', 'services', 'carts', 'workOrders', 'recharges'):
            self.d.setdefault(key, [])
        for r in self.d['recharges']:
            r.setdefault('rechargeId', self.new_id())  # the numeric id a pay token answers as buId

    def new_id(self):
        self.next_id += 1
        return int(time.time()) % 100000 * 10000 + self.next_id

    def member(self, member_id):
        for m in self.d['members']:
            if m['memberId'] == member_id:
                return m
        return None

    def find_member(self, name):
        """By user name, mobile or e-mail."""
        name = (name or '').strip()
        if not name:
            return None
        for m in self.d['members']:
            if name in (m.get('userName'), m.get('mobile'), m.get('email')):
                return m
        return None


class Ctx:
    """One request: params (query + form + multipart text parts), files, client key, state."""

    def __init__(self, state, method, path, params, files, client):
        self.s = state
        self.method = method
        self.path = path
        self.p = params
        self.files = files
        self.client = client
        self._member = None

    @property
    def me(self):
        """The logged-in member, or the not-logged-in error (code 200001)."""
        if self._member is None:
            mid = self.s.sessions.get((self.p.get('token') or '').strip())
            m = self.s.member(mid) if mid else None
            if m is None:
                raise Err(NOT_LOGIN, '登录已失效，请重新登录')
            self._member = m
        return self._member

    def maybe_me(self):
        try:
            return self.me
        except Err:
            return None


ROUTES = {}
PATTERNS = []


def route(*paths):
    def deco(fn):
        for p in paths:
            if '{' in p:
                PATTERNS.append((re.compile('^' + re.sub(r'\{(\w+)\}', r'(?P<\1>[^/]+)', p) + '$'), fn))
            else:
                ROUTES[p] = fn
        return fn
    return deco


# ---- captchas ----
def new_image(ctx, scene):
    code = '%04d' % random.randint(0, 9999)
    ctx.s.images[(ctx.client, scene)] = code
    log('[captcha] image code for client %s (%s): %s' % (ctx.client, scene, code))
    note_code('image/' + scene, code)
    return {'pic': captcha_png(code)}


def check_image(ctx, scene):
    """Image code given as imageCode/picCaptchaCode/picCaptcha/imgVerify is checked against the last
    one shown to this client; smart captcha answers (aiToken...) pass when present."""
    if ctx.p.get('captchaType') == 'smart' or ctx.p.get('aiToken'):
        return
    given = (ctx.p.get('imageCode') or ctx.p.get('picCaptchaCode') or ctx.p.get('picCaptcha')
             or ctx.p.get('imgVerify') or '').strip()
    if not given:
        return
    codes = [v for (c, sc), v in ctx.s.images.items() if c == ctx.client]
    if codes and given not in codes:
        raise Err(E_CAPTCHA, '图形验证码错误')


def send_sms(ctx, receiver, kind):
    """A new 6-digit code for receiver (phone or e-mail), printed to the log; returns its token."""
    code = '%06d' % random.randint(0, 999999)
    token = secrets.token_hex(12)
    ctx.s.sms[receiver] = {'code': code, 'token': token, 'type': kind, 'time': time.time()}
    log('[sms] code for %s (%s): %s' % (receiver, kind, code))
    note_code(receiver, code)
    return token


def check_sms(ctx, receiver, code, consume=True):
    rec = ctx.s.sms.get(receiver)
    if not code:
        raise Err(E_PARAM, '验证码不能为空')
    if not rec or rec['code'] != code.strip() or time.time() - rec['time'] > 900:
        raise Err(E_CAPTCHA, '验证码错误或已过期')
    if consume:
        ctx.s.sms.pop(receiver, None)


def plain_pwd(value):
    """Passwords come DES-encrypted (DesUtil); a value that does not decrypt is taken as typed."""
    return des_decrypt(value) or value or ''


def check_new_pwd(pwd, check):
    if not pwd:
        raise Err(E_PARAM, '密码不能为空')
    if check is not None and pwd != check:
        raise Err(E_PARAM, '两次输入的密码不一致')
    if len(pwd) < 6 or len(pwd) > 20:
        raise Err(E_PARAM, '密码长度应为6-20位')


def valid_mobile(m):
    return bool(re.fullmatch(r'1\d{10}', m or ''))


def login_ok(ctx, m):
    token = secrets.token_hex(16)
    ctx.s.sessions[token] = m['memberId']
    m['lastLogin'] = fmt_time(now())
    log('[login] %s -> token %s' % (m['userName'], token))
    return token


# ======================= account: login, register, password, security =======================
@route('login/captcha/image.rpc', 'pwd/captcha/image.rpc', 'sso/audit/captcha/image.rpc',
       'member4app/v1/member/captcha/imgCaptcha4Base64')
def image_captcha(ctx):
    return new_image(ctx, ctx.p.get('type') or ctx.path.split('/')[0])


@route('login/captcha/sms.rpc')
def login_sms_send(ctx):
    mobile = need(ctx, 'mobile')
    if not valid_mobile(mobile):
        raise Err(E_PARAM, '请输入正确的手机号')
    check_image(ctx, 'login')
    send_sms(ctx, mobile, 'login')
    return '验证码已发送至' + mask_mobile(mobile)


@route('login/sms.rpc')
def login_sms(ctx):
    mobile, code = need(ctx, 'mobile', 'smsCode')
    check_sms(ctx, mobile, code)
    m = ctx.s.find_member(mobile)
    new = m is None
    if new:  # SMS login registers an unknown number
        m = new_member(ctx, mobile, '')
    return {'token': login_ok(ctx, m), 'newMember': new}


@route('login/password.rpc')
def login_pwd(ctx):
    name, pwd = need(ctx, 'loginName', 'pwd')
    check_image(ctx, 'login')
    m = ctx.s.find_member(name)
    if m is None or m['pwdHash'] != plain_pwd(pwd):
        raise Err(E_PWD, '用户名或密码错误')
    return {'token': login_ok(ctx, m), 'newMember': False}


def new_member(ctx, mobile, pwd):
    mid = ctx.s.new_id()
    m = {'memberId': mid, 'userName': 'qx' + mobile[-4:] + str(mid)[-4:], 'mobile': mobile, 'email': '',
         'pwdHash': pwd, 'userType': 1000, 'auditStatus': 1, 'upgradeStatus': 0, 'realName': '', 'idNum': '',
         'balance': 0, 'frozen': 0, 'ambAccountStatus': 0, 'registTime': fmt_time(now())}
    ctx.s.d['members'].append(m)
    log('[member] registered %s (%s)' % (m['userName'], mobile))
    return m


@route('member4app/v1/member/captcha/send', 'member4app/v1/member/captcha/send.rpc')
def captcha_send(ctx):
    """SMS to a receiver given in the request (register, third-party bind)."""
    receiver = (ctx.p.get('receiver') or ctx.p.get('mobile') or '').strip()
    if not receiver:
        raise Err(E_PARAM, '手机号不能为空')
    if not valid_mobile(receiver) and '@' not in receiver:
        raise Err(E_PARAM, '请输入正确的手机号')
    kind = ctx.p.get('type') or 'common'
    if kind in ('regCommon', 'regBind') and ctx.s.find_member(receiver):
        raise Err(E_EXISTS, '该手机号已注册')
    check_image(ctx, kind)
    token = send_sms(ctx, receiver, kind)
    return {'captchaToken': token, 'userName': receiver}


@route('member4app/v1/member/captcha/sso/send', 'member4app/v1/member/captcha/sso/send.rpc')
def captcha_send_sso(ctx):
    """SMS (or mail) to the logged-in member's own phone or e-mail."""
    m = ctx.me
    receiver = change_receiver(ctx, m) if ctx.p.get('type') == 'companyModify' else \
        m.get('email') if ctx.p.get('sendType') == 'mail' else m.get('mobile')
    if not receiver:
        raise Err(E_STATE, '未绑定手机号或邮箱')
    check_image(ctx, ctx.p.get('type') or 'sso')
    token = send_sms(ctx, receiver, ctx.p.get('type') or 'sso')
    return {'captchaToken': token, 'userName': m['userName']}


@route('register/common')
def register(ctx):
    receiver, code, pwd = need(ctx, 'receiver', 'captchaCode', 'pwd')
    if not valid_mobile(receiver):
        raise Err(E_PARAM, '请输入正确的手机号')
    if ctx.s.find_member(receiver):
        raise Err(E_EXISTS, '该手机号已注册')
    pwd, check = plain_pwd(pwd), plain_pwd(ctx.p.get('checkPwd') or pwd)
    check_new_pwd(pwd, check)
    rec = ctx.s.sms.get(receiver)
    if rec and ctx.p.get('captchaToken') and rec['token'] != ctx.p['captchaToken']:
        raise Err(E_CAPTCHA, '验证码已失效，请重新获取')
    check_sms(ctx, receiver, code)
    m = new_member(ctx, receiver, pwd)
    m['source'] = ctx.p.get('source', '')
    return {'token': login_ok(ctx, m)}


@route('register/v1/guide.rpc')
def register_guide(ctx):
    m = ctx.maybe_me()
    return {'registSuccessDesc': '注册成功' + ('，欢迎 ' + m['userName'] if m else ''),
            'registSuccessTip': ctx.s.d['config'].get('registerTip', '')}


@route('logout.rpc')
def logout(ctx):
    token = (ctx.p.get('token') or '').strip()
    if ctx.s.sessions.pop(token, None) is None:
        raise Err(NOT_LOGIN, '登录已失效，请重新登录')
    return '已退出登录'


@route('pwd/userInfo.rpc')
def pwd_user_info(ctx):
    name = need(ctx, 'userName')
    check_image(ctx, 'pwd')
    m = ctx.s.find_member(name)
    if m is None:
        raise Err(E_NOT_FOUND, '账号不存在')
    ctx.s.reset_ticket[ctx.client] = {'memberId': m['memberId'], 'verified': False}
    # the channel the code goes to (FindPasswordVerifyView: "phone", anything else = e-mail)
    kind = 'email' if name == m.get('email') or not m.get('mobile') else 'phone'
    return {'userNameType': kind, 'mobile': mask_mobile(m.get('mobile')), 'email': mask_email(m.get('email'))}


def reset_member(ctx):
    t = ctx.s.reset_ticket.get(ctx.client)
    if not t:
        raise Err(E_STATE, '请先输入要找回密码的账号')
    return ctx.s.member(t['memberId']), t


def pick_receiver(m, value):
    """receiver may be the address itself or a word naming it (phone/mobile/email)."""
    value = (value or '').strip()
    if value and value in (m.get('mobile'), m.get('email')):
        return value
    if 'mail' in value.lower() and m.get('email'):
        return m['email']
    return m.get('mobile') or m.get('email')


@route('pwd/captcha/smsOrEmail.rpc')
def pwd_send(ctx):
    m, _ = reset_member(ctx)
    send_sms(ctx, pick_receiver(m, ctx.p.get('receiver')), 'findPwd')
    return None


@route('pwd/captcha/verify.rpc')
def pwd_verify(ctx):
    m, t = reset_member(ctx)
    check_sms(ctx, pick_receiver(m, ctx.p.get('receiver')), need(ctx, 'verifyCode'))
    t['verified'] = True
    return None


@route('pwd/reset.rpc')
def pwd_reset(ctx):
    m, t = reset_member(ctx)
    if not t['verified']:
        raise Err(E_STATE, '请先完成验证码校验')
    pwd = plain_pwd(need(ctx, 'pwd'))
    check_new_pwd(pwd, plain_pwd(ctx.p.get('checkPwd') or ''))
    m['pwdHash'] = pwd
    ctx.s.reset_ticket.pop(ctx.client, None)
    for tok in [k for k, v in ctx.s.sessions.items() if v == m['memberId']]:
        del ctx.s.sessions[tok]  # old logins end with the old password
    log('[member] password reset for %s' % m['userName'])
    return None


def safety_level(m):
    score = sum([bool(m.get('mobile')), bool(m.get('email')), len(m.get('pwdHash', '')) >= 8])
    return ['weak', 'weak', 'average', 'strong'][score]


def unread_messages(ctx, m):
    return sum(1 for x in ctx.s.d['messages'] if x.get('memberId') in (0, m['memberId'])
               and m['memberId'] not in x.get('readBy', []))


def member_center(ctx, m):
    """MineData / MineDataRpc."""
    mid = m['memberId']
    coupons = [c for c in ctx.s.d['coupons'] if c['memberId'] == mid and coupon_status(c) == 1]
    redeems = [r for r in ctx.s.d['redeems'] if r['memberId'] == mid and redeem_status(r) == 1]
    auth = auth_summary(m)
    return {
        'hasBindEmail': bool(m.get('email')), 'hasBindPhone': bool(m.get('mobile')),
        'securityReminder': not (m.get('email') and m.get('mobile')),
        'showMineRed': unread_messages(ctx, m) > 0,
        'unReadMessagesCount': unread_messages(ctx, m),
        'countStayPayOrder': sum(1 for o in ctx.s.d['orders'] if o['memberId'] == mid and order_status(o) == 1),
        'cartCount': sum(c['num'] for c in ctx.s.d['carts'] if c['memberId'] == mid),
        'countStayUseCoupons': len(coupons), 'countStayUseRedeemCode': len(redeems),
        'safetyLevel': safety_level(m), 'email': mask_email(m.get('email')), 'mobile': mask_mobile(m.get('mobile')),
        'about': False, 'activityImageInfo': None,
        'userName': m['userName'], 'userType': auth['userType'], 'userTypeStr': auth['userTypeStr'],
        'authStr': auth['authStr'], 'authButtonStr': '查看认证' if m['auditStatus'] == 3 else '去认证',
        'hasUnDealWorkOrder': any(w['memberId'] == mid and w['status'] in (2, 3) for w in ctx.s.d['workOrders']),
        'tokenError': False,
        'renewCount': sum(1 for si in ctx.s.d['services'] if si['memberId'] == mid
                          for k in si['dsks'] if dsk_status(k) == 2 and will_expire(k)),
        'auth': m['auditStatus'], 'memberId': mid, 'balance': yuan(m['balance']),
        'ambAccountStatus': m.get('ambAccountStatus', 0), 'ambDesc': AMB_DESC.get(m.get('ambAccountStatus', 0), ''),
        'faccStatus': 1, 'userId': str(mid), 'banners': [],
    }


@route('sso/member/v4/center.rpc')
def center(ctx):
    return member_center(ctx, ctx.me)


@route('sso/member/v2/info.rpc')
def member_info(ctx):
    m = ctx.me
    return {'contactName': m.get('realName') or m.get('contactName') or m['userName'],
            'mobile': m.get('mobile', ''), 'email': m.get('email', '')}


def scy_receiver(ctx, m):
    r = (ctx.p.get('receiver') or 'phone').lower()
    if r == 'email':
        return m.get('email')
    if r == 'phone_email':
        return m.get('mobile') or m.get('email')
    return m.get('mobile') or m.get('email')


@route('sso/securitySet/captcha.rpc')
def scy_captcha(ctx):
    m = ctx.me
    target = (ctx.p.get('mobileOrEmail') or '').strip()
    if target:  # code to a new phone / e-mail being bound
        other = ctx.s.find_member(target)
        if other and other is not m:
            raise Err(E_EXISTS, '该手机号或邮箱已被其他账号使用')
        if (ctx.p.get('receiver') or '').lower() == 'email':
            if not re.fullmatch(r'[\w.+-]+@[\w-]+(\.[\w-]+)+', target):
                raise Err(E_PARAM, '邮箱格式不正确')
        elif '@' not in target and not valid_mobile(target):
            raise Err(E_PARAM, '请输入正确的手机号')
    else:
        target = scy_receiver(ctx, m)
    if not target:
        raise Err(E_STATE, '未绑定手机号或邮箱')
    send_sms(ctx, target, 'security')
    return None


@route('sso/securitySet/verify.rpc')
def scy_verify(ctx):
    m = ctx.me
    check_sms(ctx, scy_receiver(ctx, m), need(ctx, 'captcha'))
    ctx.s.scy_verified[m['memberId']] = time.time()
    return None


@route('sso/securitySet/verify/pwd.rpc')
def scy_verify_pwd(ctx):
    m = ctx.me
    if plain_pwd(need(ctx, 'pwd')) != m['pwdHash']:
        raise Err(E_PWD, '密码错误')
    ctx.s.scy_verified[m['memberId']] = time.time()
    return '验证通过'


def set_contact(ctx, m, must_verify):
    target, code = need(ctx, 'mobileOrEmail', 'captcha')
    if must_verify and time.time() - ctx.s.scy_verified.get(m['memberId'], 0) > 1800:
        raise Err(E_STATE, '请先完成身份验证')
    other = ctx.s.find_member(target)
    if other and other is not m:
        raise Err(E_EXISTS, '该手机号或邮箱已被其他账号使用')
    check_sms(ctx, target, code)
    if '@' in target:
        m['email'] = target
    else:
        m['mobile'] = target
    ctx.s.scy_verified.pop(m['memberId'], None)
    return None


@route('sso/securitySet/bind.rpc')
def scy_bind(ctx):
    return set_contact(ctx, ctx.me, False)


@route('sso/securitySet/modify.rpc')
def scy_modify(ctx):
    return set_contact(ctx, ctx.me, True)


@route('sso/securitySet/modify/pwd.rpc')
def scy_pwd(ctx):
    m = ctx.me
    old, pwd = need(ctx, 'oldPwd', 'pwd')
    if plain_pwd(old) != m['pwdHash']:
        raise Err(E_PWD, '原密码错误')
    pwd = plain_pwd(pwd)
    check_new_pwd(pwd, plain_pwd(ctx.p.get('checkPwd') or ''))
    m['pwdHash'] = pwd
    return None


# ---- third-party (Alipay) login and binding ----
def third_key(ctx):
    return '%s:%s' % (ctx.p.get('thirdSource') or ctx.p.get('loginName') or 'alipay',
                      ctx.p.get('openId') or ctx.p.get('authCode') or '')


@route('auth4app/v1/auth/thirdAuth/wz/login')
def third_login(ctx):
    code = need(ctx, 'authCode')
    open_id = 'ali' + str(zlib.crc32(code.encode()))
    info = {'thirdSource': 'alipay', 'appId': ctx.s.d['config'].get('alipayAppId', ''), 'accessToken': code,
            'avatar': '', 'captcha': 0, 'errors': 0, 'nickName': '支付宝用户', 'openId': open_id,
            'subUserName': '', 'subUserSuffix': '', 'token': '', 'unionId': open_id, 'userName': '', 'mobile': ''}
    for m in ctx.s.d['members']:
        if 'alipay:' + open_id in m.get('thirdBinds', []):
            info.update(token=login_ok(ctx, m), userName=m['userName'], mobile=mask_mobile(m.get('mobile')))
            return info
    raise Err(2300203, '需要绑定千寻账号')


def bind_third(ctx, m):
    m.setdefault('thirdBinds', [])
    key = third_key(ctx)
    if key not in m['thirdBinds']:
        m['thirdBinds'].append(key)


@route('auth4app/v1/auth/thirdAuth/wz/bind/login/pwd')
def third_bind_pwd(ctx):
    name, pwd = need(ctx, 'loginName', 'pwd')
    m = ctx.s.find_member(name)
    if m is None or m['pwdHash'] != plain_pwd(pwd):
        raise Err(E_PWD, '用户名或密码错误')
    bind_third(ctx, m)
    return {'subUserName': '', 'unionId': ctx.p.get('unionId', ''), 'subUserSuffix': '', 'nickName': '',
            'openId': ctx.p.get('openId', ''), 'mobile': mask_mobile(m.get('mobile')), 'avatar': '',
            'accessToken': ctx.p.get('accessToken', ''), 'userName': m['userName'], 'token': login_ok(ctx, m),
            'captcha': 0, 'email': mask_email(m.get('email')), 'errors': 0}


@route('auth4app/v1/auth/thirdAuth/wz/bind/login/captcha')
def third_bind_sms(ctx):
    mobile = need(ctx, 'loginName')
    check_sms(ctx, mobile, ctx.p.get('captchaCode') or ctx.p.get('captcha') or ctx.p.get('mobileCaptchaCode'))
    m = ctx.s.find_member(mobile)
    if m is None:
        raise Err(E_NOT_FOUND, '该手机号未注册')
    bind_third(ctx, m)
    return {'token': login_ok(ctx, m), 'newMember': False}


@route('member4app/v1/member/reg/thirdparty/register')
def third_register(ctx):
    mobile = need(ctx, 'mobile')
    if ctx.s.find_member(mobile):
        raise Err(E_EXISTS, '该手机号已注册')
    check_sms(ctx, mobile, ctx.p.get('mobileCaptchaCode') or ctx.p.get('captchaCode'))
    m = new_member(ctx, mobile, '')
    bind_third(ctx, m)
    return {'token': login_ok(ctx, m), 'newMember': True}


@route('member4app/v1/member/thirdparty/switch')
def third_switch(ctx):
    return {'configValue': bool(ctx.s.d['config'].get('thirdpartyLogin', True))}


@route('member4app/v1/member/thirdparty/sso/bind')
def third_bind(ctx):
    bind_third(ctx, ctx.me)
    return '绑定成功'


@route('member4app/v1/member/thirdparty/sso/unbind')
def third_unbind(ctx):
    m = ctx.me
    src = ctx.p.get('thirdSource') or 'alipay'
    before = len(m.get('thirdBinds', []))
    m['thirdBinds'] = [b for b in m.get('thirdBinds', []) if not b.startswith(src + ':')]
    if len(m['thirdBinds']) == before:
        raise Err(E_STATE, '未绑定该第三方账号')
    return '解绑成功'


@route('member4app/sso/bind/check')
def third_bind_check(ctx):
    m = ctx.me
    src = ctx.p.get('thirdSource') or 'alipay'
    return 'true' if any(b.startswith(src + ':') for b in m.get('thirdBinds', [])) else 'false'


@route('auth4app/v1/auth/thirdAuth/wz/authParams.rpc')
def alipay_auth_params(ctx):
    app_id = ctx.s.d['config'].get('alipayAppId', '')
    return {'authInfo': 'apiname=com.alipay.account.auth&app_id=%s&method=alipay.open.auth.sdk.code.get'
                        '&scope=kuaijie&target_id=%s' % (app_id, secrets.token_hex(8))}


# ======================= real-name authentication =======================
AUDIT_DESC = {1: '未认证', 2: '审核中', 3: '已认证', 4: '认证未通过', 5: '信息补录中'}
AMB_DESC = {0: '', 1: '未转正', 2: '工作中', 3: '冰冻期'}


def auth_tick(ctx, m, query=False):
    """Applications are approved by the back office after config.autoApproveSeconds (-1: never). A personal
    one passes its automatic identity check sooner: the first status query after it (query=True) finds the
    check running, the next one its result (the partner application polls for it, InAuthView)."""
    wait = ctx.s.d['config'].get('autoApproveSeconds', 30)
    t = m.get('auditSubmitTime')
    if query and 'identityChecks' in m:
        m['identityChecks'] += 1
    if wait >= 0 and t and (time.time() - t >= wait or m.get('identityChecks', 0) > 1):
        if m['auditStatus'] == 2:
            m['auditStatus'] = 3
            m['userType'] = m.get('applyType', 0)
        if m.get('upgradeStatus') == 2:  # an upgrade, or a company's change (company_modify)
            m['upgradeStatus'] = 3
            m['userType'] = 1
            m.update({k: v for k, v in m.pop('companyModify', {}).items() if v and k != 'time'})
        m.pop('auditSubmitTime', None)
        m.pop('identityChecks', None)


def auth_summary(m):
    # while an application is pending it names the kind applied for
    kind = m.get('applyType', 0) if m['auditStatus'] == 2 else m.get('userType', 0)
    company = kind == 1
    return {'userType': kind, 'userName': m['userName'],
            'userTypeStr': '企业用户' if company else '个人用户',
            'authStr': ('企业' if company else '个人') + AUDIT_DESC.get(m['auditStatus'], '')}


def auth_data(ctx, m):
    auth_tick(ctx, m, True)
    summary = auth_summary(m)
    company = summary['userType'] == 1  # a company shows the short name, e-mail and phone its application gave
    return {'member': {
        'name': company and m.get('companyNike') or m['userName'], 'realName': m.get('realName', ''),
        'mobile': company and m.get('contactNumber') or m.get('mobile', ''),
        'email': company and m.get('companyEmail') or m.get('email', ''), 'idNum': m.get('idNum', ''),
        'auditStatus': m['auditStatus'],
        'upgradeStatus': m.get('upgradeStatus', 0), 'auditFailureMsg': m.get('auditFailureMsg', ''),
        'customUse': m.get('customUse', ''), 'serviceUse': to_int(m.get('serviceUse', 0)),
        'companyName': m.get('companyName', ''), 'contactName': m.get('contactName', ''),
        'businessLicenceNum': m.get('businessLicenceNum', ''),
        'businessLicenceImgUrl': m.get('businessLicenceImgUrl', ''),
        'ambAccountStatus': m.get('ambAccountStatus', 0)}, 'summary': summary}


@route('sso/member/check/info.rpc')
def auth_info(ctx):
    return auth_data(ctx, ctx.me)


@route('sso/audit/service/use.rpc')
def service_use(ctx):
    return {'useList': ctx.s.d['serviceUse']}


@route('sso/audit/captcha/sms.rpc')
def audit_sms(ctx):
    m = ctx.me
    target = (ctx.p.get('email') or ctx.p.get('mobile') or m.get('mobile') or '').strip()
    if not target:
        raise Err(E_PARAM, '手机号或邮箱不能为空')
    check_image(ctx, 'audit')
    send_sms(ctx, target, 'audit')
    return None


def audit_check_code(ctx, m):
    target = (ctx.p.get('email') or ctx.p.get('mobile') or m.get('mobile') or '').strip()
    code = ctx.p.get('captcha') or ctx.p.get('emailVerify') or ctx.p.get('captchaCode')
    if code:
        check_sms(ctx, target, code)


def audit_open(m):
    if m['auditStatus'] == 2:
        raise Err(E_STATE, '认证审核中，请耐心等待')
    if m['auditStatus'] == 3:
        raise Err(E_STATE, '已完成实名认证')


@route('sso/audit/personal.rpc')
def audit_personal(ctx):
    m = ctx.me
    audit_open(m)
    name, id_num = need(ctx, 'realName', 'idNum')
    if not re.fullmatch(r'\d{17}[\dXx]', id_num):
        raise Err(E_PARAM, '身份证号格式不正确')
    if any(o is not m and o.get('idNum', '').upper() == id_num.upper() for o in ctx.s.d['members']):
        raise Err(E_DUP_ID, '此身份证已被其他千寻账号认证，请联系客服')
    audit_check_code(ctx, m)
    m.update(realName=name, idNum=id_num.upper(), serviceUse=ctx.p.get('serviceUse', ''),
             customUse=ctx.p.get('customUse', ''), idCardImgUrl=ctx.p.get('idCardImgUrl', ''),
             auditStatus=2, applyType=0, auditSubmitTime=time.time(), auditTime=fmt_time(now()), identityChecks=0)
    if ctx.p.get('email') and not m.get('email'):
        m['email'] = ctx.p['email']
    return None


@route('sso/audit/company.rpc')
def audit_company(ctx):
    m = ctx.me
    audit_open(m)
    company = (ctx.p.get('companyName') or '').strip() or need(ctx, 'name')
    audit_check_code(ctx, m)
    m.update(companyName=company, companyNike=ctx.p.get('name', ''), companyEmail=ctx.p.get('email', ''),
             contactName=ctx.p.get('contactName', ''), contactNumber=ctx.p.get('contactNumber', ''),
             contactAddress=ctx.p.get('contactAddress', ''),
             businessLicenceNum=ctx.p.get('businessLicenceNum') or ctx.p.get('licence', ''),
             businessLicenceImgUrl=ctx.p.get('licenceImgUrl') or ctx.p.get('businessLicenceImgUrl', ''),
             serviceUse=ctx.p.get('serviceUse', ''), customUse=ctx.p.get('customUse', ''),
             auditStatus=2, applyType=1, auditSubmitTime=time.time(), auditTime=fmt_time(now()))
    return None


@route('sso/audit/upgrade.rpc')
def audit_upgrade(ctx):
    m = ctx.me
    if m['auditStatus'] != 3 or m.get('userType') == 1:
        raise Err(E_STATE, '仅已认证的个人用户可升级为企业用户')
    if m.get('upgradeStatus') == 2:
        raise Err(E_STATE, '升级审核中，请耐心等待')
    company = (ctx.p.get('companyName') or '').strip() or need(ctx, 'name')
    m.update(companyName=company, companyNike=ctx.p.get('name', ''), companyEmail=ctx.p.get('email', ''),
             contactName=ctx.p.get('contactName', ''), contactNumber=ctx.p.get('contactNumber', ''),
             businessLicenceImgUrl=ctx.p.get('businessLicenceImgUrl') or ctx.p.get('licenceImgUrl', ''),
             businessLicenceNum=ctx.p.get('businessLicenceNum') or ctx.p.get('licence', ''), upgradeStatus=2,
             auditSubmitTime=time.time())
    return None


def guide(ctx, kind):
    m = ctx.me
    auth_tick(ctx, m)
    st = m.get('upgradeStatus', 0) if kind == 'upgrade' else m['auditStatus']
    if kind == 'company' and m.get('companyModify'):
        st = 2  # its change is under review
    what = {'personal': '个人认证', 'company': '企业认证', 'upgrade': '企业升级认证'}[kind]
    desc = {2: '%s资料已提交，审核中' % what, 3: '%s已通过' % what, 4: '%s未通过' % what}.get(st, '尚未提交%s' % what)
    tip = {2: '预计1-3个工作日内完成审核，结果将通过短信通知',
           4: m.get('auditFailureMsg', '') or '请修改资料后重新提交'}.get(st, '')
    return {'auditDesc': desc, 'auditTip': tip}


@route('sso/audit/v1/personal/guide.rpc')
def guide_personal(ctx):
    return guide(ctx, 'personal')


@route('sso/audit/v1/company/guide.rpc')
def guide_company(ctx):
    return guide(ctx, 'company')


@route('sso/audit/v1/upgrade/guide.rpc')
def guide_upgrade(ctx):
    return guide(ctx, 'upgrade')


@route('sso/audit/cancel.rpc')
def audit_cancel(ctx):
    m = ctx.me
    if m['auditStatus'] == 2:
        m['auditStatus'] = 1
    elif m.get('upgradeStatus') == 2:
        m['upgradeStatus'] = 0
    else:
        raise Err(E_STATE, '当前没有审核中的认证')
    m.pop('auditSubmitTime', None)
    m.pop('identityChecks', None)
    return True


@route('member4app/v1/member/audit/biz/info')
def audit_biz_info(ctx):
    m = ctx.me
    auth_tick(ctx, m, True)
    biz = ctx.p.get('bizCode') or 'default'
    # the identity factor (AuditFactorCodeEnum "gzt") in AuditBizInfoEnum's statuses, from auditStatus
    status = {2: 'checking', 3: 'approve', 4: 'reject'}.get(m['auditStatus'], 'unauth')
    reason = (m.get('auditFailureMsg') or '实名认证未通过') if status == 'reject' else ''
    lst = [[{'factorExt': {}, 'factorCode': 'gzt', 'name': '国政通', 'status': status, 'order': 0,
             'rejectReason': reason}]]
    return {'pass': status == 'approve', 'bizCode': biz, 'authDetailList': lst}


@route('member4app/v1/member/company/check.rpc')
def company_check(ctx):
    m = ctx.me
    if m.get('userType') != 1 or m['auditStatus'] != 3:
        raise Err(E_STATE, '仅已认证的企业用户可修改企业信息')
    if m.get('companyModify'):
        raise Err(E_STATE, '企业信息修改审核中')
    return m.get('companyName', '')


def change_receiver(ctx, m):
    """A company change's code goes to the phone or e-mail that the auth data names (see auth_data)."""
    member = auth_data(ctx, m)['member']
    return member['email'] if ctx.p.get('sendType') == 'mail' else member['mobile']


@route('member4app/v1/member/company/modify.rpc')
def company_modify(ctx):
    m = ctx.me
    company_check(ctx)
    name = need(ctx, 'companyName')
    code = ctx.p.get('captcha') or ctx.p.get('captchaCode')
    if code:
        check_sms(ctx, change_receiver(ctx, m), code)
    m['companyModify'] = {'companyName': name, 'businessLicenceNum': ctx.p.get('businessLicenceNum', ''),
                          'businessLicenceImgUrl': ctx.p.get('businessLicenceImgUrl', ''), 'time': fmt_time(now())}
    m.update(upgradeStatus=2, auditSubmitTime=time.time())
    return '提交成功'


@route('member4app/v1/member/company/cancel.rpc')
def company_cancel(ctx):
    m = ctx.me
    if not m.pop('companyModify', None):
        raise Err(E_STATE, '没有待审核的企业信息修改')
    m['upgradeStatus'] = 0
    m.pop('auditSubmitTime', None)
    return '已取消'


@route('member4app/sso/v1/member/cert/third/request/alipay', 'v1/member/cert/third/request/alipay')
def cert_alipay(ctx):
    m = ctx.me
    return 'https://corp.example/cert/alipay?member=%s&biz=%s' % (m['memberId'], secrets.token_hex(6))


# ---- uploads (multipart "file") ----
UPLOADS = {}


@route('sso/file/upload.rpc', 'sso/file/public/feedback/upload.rpc')
def upload(ctx):
    if 'public' not in ctx.path:
        ctx.me
    if not ctx.files:
        raise Err(E_PARAM, '请选择要上传的文件')
    name, ctype, data = ctx.files[0]
    if not data:
        raise Err(E_PARAM, '文件为空')
    key = secrets.token_hex(8) + os.path.splitext(name or '')[1]
    UPLOADS[key] = (ctype, data)
    log('[upload] %s (%d bytes) -> %s' % (name, len(data), key))
    return {'url': 'https://restapp.corp.example/uploads/' + key}


# ---- config and documents ----
@route('rest4app/v1/config/item.rpc')
def config_item(ctx):
    key = ctx.p.get('configKey') or ''
    return {'configValue': str(ctx.s.d['config'].get('items', {}).get(key, ''))}


@route('words/info.rpc')
def words(ctx):
    w = ctx.s.d['words'].get(str(ctx.p.get('type') or ''))
    if w is None:
        raise Err(E_NOT_FOUND, '文案不存在')
    return w


@route('protocol/v1/detail.rpc')
def protocol_detail(ctx):
    return ctx.s.d['protocol']


@route('protocol/v1/confirm.rpc')
def protocol_confirm(ctx):
    m = ctx.maybe_me()
    version = to_int(ctx.p.get('version'), ctx.s.d['protocol']['version'])
    if m:
        m['protocolVersion'] = version
    return {'hasAgree': True, 'version': version}


@route('rest4app/v1/cms/info/detail/{name}')
def cms(ctx, name):
    doc = ctx.s.d['cms'].get(name.replace('.rpc', ''))
    if doc is None:
        raise Err(E_NOT_FOUND, '内容不存在')
    return {'content': doc}


@route('boot/v1/update.rpc')
def update(ctx):
    return {'newestVersion': ctx.s.d['config'].get('newestVersion', '2.8.9')}


def active(item):
    """CMS items carry an optional date range [start, end]."""
    d = item.get('date') or []
    n = fmt_time(now())
    return (not d or d[0] <= n) and (len(d) < 2 or n <= d[1])


@route('boot/v1/advertise.rpc')
def boot_advertise(ctx):
    ads = ctx.s.d['advertise']
    return {'content': {'launch': [a for a in ads['launch'] if active(a)],
                        'payDesk': [a for a in ads['payDesk'] if active(a)]}}


@route('activity/v1/advertise.rpc', 'dashboard/v1/advertise.rpc', 'sso/casher/v1/activity.rpc')
def advertise(ctx):
    lst = [a for a in ctx.s.d['advertise']['popup'] if active(a)]
    if not lst:
        return None
    a = lst[0]
    return {'imageUrl': a['imageUrl'], 'intervalTime': a.get('intervalTime', 86400),
            'jumpInfo': {'jumpPath': a['jumpUrl'], 'params': []}}


@route('boot/v2/deviceToken.rpc')
def device_token(ctx):
    tok = ctx.p.get('deviceToken') or ctx.p.get('deviceId') or ''
    if not tok:
        raise Err(E_PARAM, 'deviceToken不能为空')
    ctx.s.d.setdefault('deviceTokens', {})[ctx.client] = tok
    return '上报成功'


@route('msg/v2/read.rpc')
def push_read(ctx):
    no = need(ctx, 'msgNo')
    m = ctx.maybe_me()
    for x in ctx.s.d['messages']:
        if x['msgId'] == no and m and m['memberId'] not in x.setdefault('readBy', []):
            x['readBy'].append(m['memberId'])
    return '已读'


def make_hot_patch(name='hybrid-mall-android', app_version='2.8.9', env='pro', label='v1'):
    """The one RN bundle patch on offer: a zip holding CodePush/index.android.bundle (the layout
    HotPatch searches and later reads its rn-config.json beside), named by the bundle's hash."""
    bundle = ('// %s %s: bundle patch made by the stand-in server\nvar patchLabel = "%s";\n'
              % (name, label, label)).encode('utf-8')
    digest = hashlib.sha256(bundle).hexdigest()
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        z.writestr('CodePush/index.android.bundle', bundle)
    path = 'hybrid/%s.zip' % digest
    return {'name': name, 'path': path, 'zip': buf.getvalue(),
            'bean': {'appVersion': app_version, 'env': env, 'description': '修复首页显示问题', 'label': label,
                     'packageHash': digest, 'blobUrl': 'https://restapp.corp.example/' + path}}


HOT_PATCH = make_hot_patch()


@route('airservice/api/checkHybridUpdate')
def hybrid_update(ctx):
    """Offers the patch to the app's version and env until its packageHash is the one in place."""
    bean = HOT_PATCH['bean']
    if (ctx.p.get('name') == HOT_PATCH['name'] and ctx.p.get('appVersion') == bean['appVersion']
            and ctx.p.get('env') == bean['env'] and ctx.p.get('packageHash') != bean['packageHash']):
        return bean
    return None  # no update


@route('mdoc/v1/client/updateDocumentDictionary')
def doc_dictionary(ctx):
    since = to_int((ctx.json or {}).get('lastUpdateTime', 0))
    docs = ctx.s.d['docDictionary']
    return {'latestUpdateTime': docs['latestUpdateTime'],
            'docList': [x for x in docs['docList'] if x.get('updateTime', 0) > since]}


@route('mdoc/v1/client/uploadError')
def doc_upload_error(ctx):
    errs = (ctx.json or {}).get('errorList', [])
    log('[doc] %d error report(s)' % len(errs))
    return None


# ======================= products, cart, settlement, orders =======================
UNIT_DAYS = {'pricingType$time$year': 365, 'pricingType$time$season': 90, 'pricingType$time$month': 30,
             'pricingType$time$day': 1, 'year': 365, 'month': 30, 'day': 1}
UNIT_NAME = {'pricingType$time$year': ('按年', '年'), 'pricingType$time$season': ('按季', '个季度'),
             'pricingType$time$month': ('按月', '个月'), 'pricingType$time$day': ('按日', '天')}


def find_goods(ctx, goods_id=None, product_id=None):
    """(product, goods) by goodsId, or the first goods of productId / productCode."""
    for p in ctx.s.d['products']:
        for g in p['goods']:
            if goods_id and str(g['goodsId']) == str(goods_id):
                return p, g
        if product_id and str(product_id) in (str(p['productId']), p['productCode']):
            return p, p['goods'][0]
    raise Err(E_NOT_FOUND, '商品不存在或已下架')


def is_service(p):
    return p['category'] == 'category$virtual'


def buy_time(g, buy_type, quantity):
    """(buyType, quantity, days) checked against the goods' price list; hardware has no time."""
    if 'piece' in g['prices']:
        return 'piece', 1, 0
    if not buy_type or buy_type not in g['prices']:
        buy_type = next(iter(g['prices']))
    q = max(1, to_int(quantity, 1))
    return buy_type, q, UNIT_DAYS.get(buy_type, 30) * q


def line(ctx, goods_id, num, buy_type=None, quantity=None, product_id=None):
    """A priced order line: {goodsId, productId, productName, num, buyType, quantity, days, unit, total}."""
    p, g = find_goods(ctx, goods_id, product_id)
    num = to_int(num, 1)
    if num < 1:
        raise Err(E_PARAM, '购买数量至少为1')
    if num > p.get('numMax', 999):
        raise Err(E_PARAM, '单次最多购买%d' % p.get('numMax', 999))
    if not is_service(p) and num > p.get('stock', 0):
        raise Err(E_STATE, '库存不足')
    buy_type, q, days = buy_time(g, buy_type, quantity)
    unit = fen(g['prices'][buy_type])
    return {'goodsId': g['goodsId'], 'productId': p['productId'], 'productName': p['productName'],
            'goodsName': g['name'], 'profile': p.get('profile', ''), 'imageUrl': p.get('imageUrl', ''),
            'merchantCode': p['merchantCode'], 'serviceType': p.get('serviceType', ''), 'num': num,
            'buyType': buy_type, 'quantity': q, 'days': days, 'unit': unit, 'total': unit * q * num,
            'service': is_service(p)}


def time_desc(l):
    if l['buyType'] == 'piece':
        return ''
    return '%d%s' % (l['quantity'], UNIT_NAME.get(l['buyType'], ('', ''))[1])


def unit_suffix(buy_type):
    return '' if buy_type == 'piece' else '/' + UNIT_NAME.get(buy_type, ('', '月'))[1].replace('个', '')


def buy_time_info(g):
    if 'piece' in g['prices']:
        return []
    return [{'type': t, 'name': UNIT_NAME.get(t, ('', ''))[0],
             'values': ','.join(str(v) for v in (g.get('quantities', {}).get(t) or [1, 2, 3]))}
            for t in g['prices']]


def product_id_bean(ctx, p, g):
    first = next(iter(g['prices']))
    return {'goodsId': g['goodsId'], 'productName': p['productName'], 'productInstruction': p.get('profile', ''),
            'coverRange': p.get('coverRange', ''), 'broadcastFormat': p.get('broadcastFormat', ''),
            'broadcastFrequency': p.get('broadcastFrequency', ''), 'numMax': p.get('numMax', 999),
            'numDesc': '最多可购买%d个' % p.get('numMax', 999),
            'dimUnitPrice': {'currency': '¥', 'amount': yuan(fen(g['prices'][first])), 'suffix': unit_suffix(first)},
            'needPay': {'desc': '应付金额', 'currency': '¥', 'amount': yuan(fen(g['prices'][first]))},
            'goodsBuyTimeInfoList': buy_time_info(g),
            'goodsFavorableList': [{'label': c['label'], 'desc': c['desc'], 'detail': c.get('detail', '')}
                                   for c in p.get('promotions', [])]}


@route('goods/v4/productId.rpc')
def product_by_id(ctx):
    pid = ctx.p.get('productId') or ctx.p.get('goodsId')
    if not pid:
        raise Err(E_PARAM, '商品不能为空')
    try:
        p, g = find_goods(ctx, goods_id=ctx.p.get('goodsId'), product_id=ctx.p.get('productId') or pid)
    except Err:
        p, g = find_goods(ctx, product_id=pid)
    return product_id_bean(ctx, p, g)


def need_pay(l):
    return {'needPay': price(l['total'], '应付金额'),
            'dimUnitPrice': price(l['unit'], '单价', suffix=unit_suffix(l['buyType'])),
            'discountInfo': None}


@route('goods/v3/rating.rpc')
def rating(ctx):
    return need_pay(line(ctx, need(ctx, 'goodsId'), ctx.p.get('num') or 1, ctx.p.get('buyType'),
                         ctx.p.get('buyTotalQuantity') or ctx.p.get('quantity')))


@route('v2/products/detail.rpc')
def product_detail(ctx):
    p, g = find_goods(ctx, ctx.p.get('goodsId'), ctx.p.get('productId') or ctx.p.get('productCode'))
    first = next(iter(g['prices']))
    real = fen(g['prices'][first])
    skus = [{'attribute': [x['name']], 'goodCode': str(x['goodsId']), 'goodsId': x['goodsId'],
             'categoryName': '版本', 'defaultValue': i == 0, 'priceStrategyName': '购买时长',
             'priceStrategy': [{'pricingType': t, 'unit': UNIT_NAME.get(t, ('', ''))[1], 'quantity': 1,
                                'defaultValue': j == 0, 'position': j} for j, t in enumerate(x['prices'])]}
            for i, x in enumerate(p['goods'])]
    return {'category': p['category'], 'freight': p.get('freight', '0'), 'productCode': p['productCode'],
            'saleTagImageUrl': '', 'numMaxHint': '最多购买%d个' % p.get('numMax', 999), 'paymentHint': '',
            'numMaxWarning': '', 'productInstruction': p.get('profile', ''), 'productName': p['productName'],
            'profile': p.get('profile', ''), 'numMax': p.get('numMax', 999), 'numMin': 1,
            'stockStatus': 1 if is_service(p) or p.get('stock', 0) > 0 else 0, 'productId': p['productId'],
            'priceInfo': {'marketPrice': price(fen(p.get('marketPrice', real / 100.0)), '市场价'),
                          'realPrice': price(real, '售价', suffix=unit_suffix(first)),
                          'totalPrice': price(real, '合计'), 'discountInfo': None},
            'showShare': True, 'showTrial': bool(p.get('trial')), 'nestSkus': [], 'detailInfoList': [],
            'imageUrlList': [p.get('imageUrl', '')],
            'packages': [{'category': p['category'], 'productCode': p['productCode'], 'productName': p['productName'],
                          'skuList': skus, 'priceStrategy': []}],
            'promotionList': [{'tag': c['label'], 'value': c['desc'], 'descKey': '', 'descValue': '', 'jumpInfo': None}
                              for c in p.get('promotions', [])], 'qaList': p.get('qaList', [])}


@route('v1/products/price.rpc')
def product_price(ctx):
    l = line(ctx, need(ctx, 'goodsId'), ctx.p.get('num') or 1, ctx.p.get('buyType') or ctx.p.get('pricingType'),
             ctx.p.get('buyTotalQuantity') or ctx.p.get('quantity'))
    return {'priceInfo': {'marketPrice': price(l['total'], '市场价'), 'realPrice': price(l['unit'], '售价'),
                          'totalPrice': price(l['total'], '合计'), 'discountInfo': None}}


@route('v1/sku/validate.rpc')
def sku_validate(ctx):
    line(ctx, need(ctx, 'goodsId'), ctx.p.get('num') or 1)
    return '有效'


@route('v1/package/goods.rpc')
def package_goods(ctx):
    p, g = find_goods(ctx, ctx.p.get('goodsId'), ctx.p.get('productId'))
    return {'goodsId': g['goodsId'], 'goodsName': g['name'], 'productName': p['productName']}


def product_page(pid):
    return 'https://m.shop-site.example/product.html?id=%s' % pid


def invite_link(m):
    return 'https://m.app.example/register?referral=' + m.setdefault('referralCode', 'QX%06d' % (m['memberId'] % 1000000))


@route('v1/products/share/info.rpc', 'sso/share/v1/info.rpc')
def share_info(ctx):
    pid = ctx.p.get('productId') or ctx.p.get('goodsId')
    p = None
    if pid:
        p, _ = find_goods(ctx, ctx.p.get('goodsId'), ctx.p.get('productId'))
    title = p['productName'] if p else ctx.s.d['config'].get('shareTitle', '千寻位置')
    link = product_page(p['productId']) if p else 'https://m.app.example/'
    content = title
    if not p and ctx.p.get('sharecode') == 'invite':  # the member's own invitation link
        link = invite_link(ctx.me)
        content = '%s %s' % (title, link)
    return {'type': 1, 'title': title, 'description': p.get('profile', '') if p else '', 'content': content,
            'linkUrl': link, 'thumbUrl': p.get('imageUrl', '') if p else '', 'thumbData': '', 'imageUrl': '',
            'imageData': ''}


@route('sso/activity/v1/share.rpc')
def share_activity(ctx):
    ctx.s.d.setdefault('shares', []).append({'activityId': ctx.p.get('activityId', ''), 'time': fmt_time(now())})
    return '分享成功'


def product_list_item(p):
    g = p['goods'][0]
    first = next(iter(g['prices']))
    return {'productName': p['productName'], 'profile': p.get('profile', ''), 'image': p.get('imageUrl', ''),
            'saleTagImageUrl': '', 'jumpUrl': 'qxapp://product/detail?productId=%s' % p['productId'],
            'showTrial': bool(p.get('trial')), 'realPrice': price(fen(g['prices'][first]), '', suffix=unit_suffix(first)),
            'marketPrice': price(fen(p.get('marketPrice', 0))),
            # no promotion: absent (null), as ProductServiceView reads it
            'promotionList': [{'tag': c['label'], 'value': c['desc']} for c in p.get('promotions', [])] or None}


@route('v4/products/list.rpc', 'unsale/v1/list.rpc')
def products_list(ctx):
    cat = ctx.p.get('category') or ctx.p.get('subCategory')
    items = [p for p in ctx.s.d['products'] if (not cat or cat in (p['category'], p.get('subCategory')))
             and bool(p.get('unsale')) == ('unsale' in ctx.path)]
    return {'list': [product_list_item(p) for p in page_of(items, ctx)], 'totalCount': len(items)}


@route('v1/products/metas.rpc')
def products_metas(ctx):
    subs = sorted({p.get('subCategory', '') for p in ctx.s.d['products'] if p['category'] == 'category$entity'})
    return {'subCategory': [s for s in subs if s], 'ability': sorted({a for p in ctx.s.d['products']
                                                                      for a in p.get('ability', [])})}


# ---- cart ----
def cart_of(ctx, m):
    return [c for c in ctx.s.d['carts'] if c['memberId'] == m['memberId']]


@route('sso/cart/v3/add.rpc')
def cart_add(ctx):
    m = ctx.me
    goods_id = need(ctx, 'goodsId')
    qty = ctx.p.get('buyTotalQuantity')
    btype = ctx.p.get('buyType')
    if not btype and (ctx.p.get('monthNum') or ctx.p.get('dayNum')):
        month, day = to_int(ctx.p.get('monthNum')), to_int(ctx.p.get('dayNum'))
        btype, qty = ('pricingType$time$month', month) if month else ('pricingType$time$day', day)
    l = line(ctx, goods_id, ctx.p.get('num') or 1, btype, qty)
    for c in cart_of(ctx, m):
        if c['goodsId'] == l['goodsId'] and c['buyType'] == l['buyType'] and c['quantity'] == l['quantity']:
            c['num'] += l['num']
            line(ctx, c['goodsId'], c['num'], c['buyType'], c['quantity'])  # limits
            return '已加入购物车'
    ctx.s.d['carts'].append({'cartId': ctx.s.new_id() % 1000000000, 'memberId': m['memberId'],
                             'goodsId': l['goodsId'], 'num': l['num'], 'buyType': l['buyType'],
                             'quantity': l['quantity']})
    return '已加入购物车'


@route('sso/cart/v3/count.rpc')
def cart_count(ctx):
    m = ctx.maybe_me()
    return {'count': sum(c['num'] for c in cart_of(ctx, m)) if m else 0}


def cart_lines(ctx, m, merchant=None):
    out = []
    for c in cart_of(ctx, m):
        l = line(ctx, c['goodsId'], c['num'], c['buyType'], c['quantity'])
        if merchant is None or l['merchantCode'] in merchant:
            l['cartId'] = c['cartId']
            out.append(l)
    return out


@route('sso/cart/v3/list.rpc')
def cart_list(ctx):
    m = ctx.me
    groups = {}
    for l in cart_lines(ctx, m):
        groups.setdefault(l['merchantCode'], []).append(l)
    cart = []
    for code, ls in groups.items():
        cart.append({'merchantCode': code, 'count': sum(l['num'] for l in ls),
                     'needPay': price(sum(l['total'] for l in ls), '小计'),
                     'list': [{'cartId': l['cartId'], 'goodsName': l['goodsName'], 'productInstruction': l['profile'],
                               'productUrl': product_page(l['productId']), 'num': l['num'],
                               'day': l['days'] if l['buyType'] == 'pricingType$time$day' else 0,
                               'month': l['quantity'] if 'month' in l['buyType'] else 0,
                               'dimUnitPrice': price(l['unit'], '单价', suffix=unit_suffix(l['buyType'])),
                               'totalPay': price(l['total'], time_desc(l)), 'needPay': price(l['total'], '应付')}
                              for l in ls]})
    return {'cartList': cart, 'totalNeedPay': price(sum(l['total'] for ls in groups.values() for l in ls), '合计')}


@route('sso/cart/v3/num.rpc')
def cart_num(ctx):
    m = ctx.me
    cid = to_int(need(ctx, 'cartId'))
    for c in cart_of(ctx, m):
        if c['cartId'] == cid:
            line(ctx, c['goodsId'], need(ctx, 'num'), c['buyType'], c['quantity'])
            c['num'] = to_int(ctx.p['num'])
            return None
    raise Err(E_NOT_FOUND, '购物车中没有该商品')


@route('sso/cart/v2/delete.rpc')
def cart_delete(ctx):
    m = ctx.me
    ids = {to_int(x) for x in need(ctx, 'cartId').split(',')}
    before = len(ctx.s.d['carts'])
    ctx.s.d['carts'] = [c for c in ctx.s.d['carts'] if not (c['memberId'] == m['memberId'] and c['cartId'] in ids)]
    if len(ctx.s.d['carts']) == before:
        raise Err(E_NOT_FOUND, '购物车中没有该商品')
    return '删除成功'


# ---- coupons and redeem codes ----
def coupon_status(c):
    """1 unused, 3 used, 4 expired (CouponsFragment)."""
    if c.get('used'):
        return 3
    return 4 if fmt_time(now()) > c['expirationTime'] else 1


def coupon_bean(c):
    return {'applyInfo': c['applyDesc'], 'couponsId': to_int(re.sub(r'\D', '', c['couponsNo'])),
            'couponsNo': c['couponsNo'], 'couponsOrderPriceStr': '满%s元可用' % yuan(fen(c['orderAmount'])),
            'couponsPrice': yuan(fen(c['amount'])), 'currency': '¥', 'expirationTimeStr': c['expirationTime'],
            'effectiveTimeStr': c['effectiveTime'], 'mobileDesc': c['applyDesc']}


def usable_coupons(ctx, m, total, service_types=None):
    out = []
    for c in ctx.s.d['coupons']:
        if c['memberId'] != m['memberId'] or coupon_status(c) != 1 or c['effectiveTime'] > fmt_time(now()):
            continue
        if fen(c['orderAmount']) > total:
            continue
        if c.get('serviceType') and service_types is not None and c['serviceType'] not in service_types:
            continue
        out.append(c)
    return sorted(out, key=lambda c: -fen(c['amount']))


def choose_coupon(ctx, m, total, service_types=None):
    """The coupon named by couponNo/couponsNo, else the best one when selectCoupons is true."""
    usable = usable_coupons(ctx, m, total, service_types)
    no = (ctx.p.get('couponNo') or ctx.p.get('couponsNo') or '').strip()
    if no:
        for c in usable:
            if c['couponsNo'] == no:
                return c, usable
        raise Err(E_STATE, '优惠券不可用')
    if truthy(ctx.p.get('selectCoupons', 'true')) and usable:
        return usable[0], usable
    return None, usable


@route('sso/coupons/list.rpc')
def coupons_list(ctx):
    m = ctx.me
    st = to_int(ctx.p.get('status'), 1)
    items = [c for c in ctx.s.d['coupons'] if c['memberId'] == m['memberId'] and coupon_status(c) == st]
    return {'list': [{'couponsPrice': price(fen(c['amount'])), 'applyDesc': c['applyDesc'],
                      'orderAmountDesc': '满%s元可用' % yuan(fen(c['orderAmount'])),
                      'effectiveTime': c['effectiveTime'], 'expirationTime': c['expirationTime']}
                     for c in page_of(items, ctx)]}


def redeem_status(r):
    """1 unused, 2 used, 3 expired (RedeemsFragment)."""
    if r.get('used'):
        return 2
    return 3 if fmt_time(now()) > r['expirationTime'] else 1


def redeem_bean(r):
    return {'applyDesc': r.get('applyDesc', '适用于%s续费' % r['productName']), 'skuAttributes': r.get('sku', ''),
            'expirationTime': r['expirationTime'], 'gmtCreate': r['gmtCreate'], 'num': r['num'],
            'productName': r['productName'], 'redeemNo': r['redeemNo'], 'skuCoverRange': r.get('coverRange', ''),
            'skuSpecification': r.get('sku', ''), 'whenLong': '%d%s' % (r['quantity'], UNIT_NAME[r['buyType']][1])}


@route('sso/redeem/v2/list.rpc')
def redeems_list(ctx):
    m = ctx.me
    st = to_int(ctx.p.get('status'), 1)
    items = [r for r in ctx.s.d['redeems'] if r['memberId'] == m['memberId'] and redeem_status(r) == st]
    return {'list': [redeem_bean(r) for r in page_of(items, ctx)]}


# ---- settlement and order creation ----
def default_address(ctx, m):
    addrs = [a for a in ctx.s.d['addresses'] if a['memberId'] == m['memberId']]
    for a in addrs:
        if a['defaultAddress']:
            return a
    return addrs[0] if addrs else None


def settle(ctx, m, lines):
    """Totals, coupon and address of a list of order lines (SettlementRpc)."""
    if not lines:
        raise Err(E_PARAM, '请选择要结算的商品')
    total = sum(l['total'] for l in lines)
    coupon, usable = choose_coupon(ctx, m, total, {l['serviceType'] for l in lines})
    discount = min(total, fen(coupon['amount'])) if coupon else 0
    hardware = any(not l['service'] for l in lines)
    freight = sum(fen(find_goods(ctx, l['goodsId'])[0].get('freight', 0)) for l in lines if not l['service'])
    addr = default_address(ctx, m) if hardware else None
    pay = total - discount + freight
    detail = [price(total, '商品总额')]
    if discount:
        detail.append(price(discount, '优惠券', '-'))
    if hardware:
        detail.append(price(freight, '运费', '+'))
    return {'lines': lines, 'total': total, 'discount': discount, 'freight': freight, 'needPay': pay,
            'coupon': coupon, 'usable': usable, 'address': addr, 'hardware': hardware, 'detail': detail}


def settlement_bean(ctx, st):
    return {'merchantCode': st['lines'][0]['merchantCode'], 'couponsAvailableCount': len(st['usable']),
            'selectCoupons': st['coupon'] is not None, 'needPay': price(st['needPay'], '应付金额'),
            'address': address_bean(ctx, st['address']) if st['address'] else None,
            'couponsApplyInfo': coupon_bean(st['coupon']) if st['coupon'] else None,
            'orderGoodsInfoList': [{'goodsId': l['goodsId'], 'productId': l['productId'], 'productName': l['productName'],
                                    'profile': l['goodsName'], 'totalQuotaNum': l['num'],
                                    'monthNum': l['quantity'] if 'month' in l['buyType'] else 0,
                                    'dayNum': l['days'] if l['buyType'] != 'piece' else 0,
                                    'orderPayInfoList': [price(l['total'], time_desc(l) or '小计')],
                                    'productImageUrl': l['imageUrl'],
                                    'dimUnitPrice': price(l['unit'], '单价', suffix=unit_suffix(l['buyType'])),
                                    'groupGoodsDetailList': []} for l in st['lines']],
            'couponsApplyInfoList': [coupon_bean(c) for c in st['usable']], 'payDetail': st['detail'],
            'payTip': '请在30分钟内完成支付', 'needAddress': st['hardware']}


def cart_settle(ctx):
    m = ctx.me
    codes = [c for c in (ctx.p.get('merchantCode') or '').split(',') if c]
    return m, settle(ctx, m, cart_lines(ctx, m, codes or None))


def one_key_settle(ctx):
    m = ctx.me
    l = line(ctx, need(ctx, 'goodsId'), ctx.p.get('num') or 1, ctx.p.get('buyType'),
             ctx.p.get('buyTotalQuantity') or ctx.p.get('quantity'))
    return m, settle(ctx, m, [l])


@route('sso/settlement/v3.rpc')
def settlement(ctx):
    return settlement_bean(ctx, cart_settle(ctx)[1])


@route('sso/settlement/v3/oneKey.rpc')
def settlement_one_key(ctx):
    return settlement_bean(ctx, one_key_settle(ctx)[1])


def create_order(ctx, m, st, kind, extra=None):
    if st['hardware'] and not st['address']:
        raise Err(E_STATE, '请先添加收货地址')
    oid = ctx.s.new_id()
    n = now()
    o = {'orderId': oid, 'orderNo': 'QX%s%04d' % (n.strftime('%Y%m%d%H%M%S'), oid % 10000),
         'memberId': m['memberId'], 'orderType': kind, 'lines': st['lines'], 'total': st['total'],
         'discount': st['discount'], 'freight': st['freight'], 'needPay': st['needPay'],
         'couponNo': st['coupon']['couponsNo'] if st['coupon'] else '', 'status': 1,
         'createTime': fmt_time(n), 'payDeadline': fmt_time(n + dt.timedelta(minutes=30)),
         'address': dict(st['address']) if st['address'] else None, 'payments': []}
    o.update(extra or {})
    if st['coupon']:
        st['coupon']['used'] = True
    for l in st['lines']:
        if not l['service']:
            find_goods(ctx, l['goodsId'])[0]['stock'] -= l['num']
    ctx.s.d['orders'].append(o)
    log('[order] %s created for %s, needPay %s' % (o['orderNo'], m['userName'], yuan(o['needPay'])))
    if o['needPay'] == 0:
        pay_order(ctx, o, 'free')
    return o


@route('sso/orderCreate/v3/newPurchase.rpc')
def new_purchase(ctx):
    m, st = cart_settle(ctx)
    o = create_order(ctx, m, st, 'newPurchase')
    ids = {l['cartId'] for l in st['lines']}
    ctx.s.d['carts'] = [c for c in ctx.s.d['carts'] if c['cartId'] not in ids]
    return {'orderId': o['orderId']}


@route('sso/orderCreate/v3/oneKey.rpc')
def one_key_create(ctx):
    m, st = one_key_settle(ctx)
    return {'orderId': create_order(ctx, m, st, 'newPurchase')['orderId']}


# ---- orders ----
def order_status(o):
    """1 unpaid, 2 paid, 3 paid and delivered/opened, 4 cancelled by the system (not paid in time),
    6 cancelled by the member (OrderDetailPresenter)."""
    if o['status'] == 1 and fmt_time(now()) > o['payDeadline']:
        cancel_order(o, 4)
    return o['status']


STATUS_STR = {1: '待付款', 2: '已付款', 3: '已完成', 4: '已取消（超时未支付）', 5: '已取消', 6: '已取消'}


def cancel_order(o, status):
    o['status'] = status
    o['cancelTime'] = fmt_time(now())
    for c in STATE.d['coupons']:
        if c['couponsNo'] == o.get('couponNo'):
            c['used'] = False
    for l in o['lines']:
        if not l['service']:
            for p in STATE.d['products']:
                if p['productId'] == l['productId']:
                    p['stock'] = p.get('stock', 0) + l['num']


def get_order(ctx, m, key='orderId'):
    ref = (ctx.p.get(key) or ctx.p.get('buId') or ctx.p.get('orderNo') or '').strip()
    if not ref:
        raise Err(E_PARAM, '订单不能为空')
    for o in ctx.s.d['orders']:
        if (str(o['orderId']) == ref or o['orderNo'] == ref) and o['memberId'] == m['memberId']:
            order_status(o)
            return o
    raise Err(E_NOT_FOUND, '订单不存在')


def pay_info_list(o):
    out = [price(o['total'], '商品总额')]
    if o['discount']:
        out.append(price(o['discount'], '优惠', '-'))
    if o['freight'] or any(not l['service'] for l in o['lines']):
        out.append(price(o['freight'], '运费', '+'))
    return out


def remain_seconds(o):
    if o['status'] != 1:
        return 0
    return max(0, int((parse_time(o['payDeadline']) - now()).total_seconds()))


@route('sso/orderQuery/v5/list.rpc')
def order_list(ctx):
    m = ctx.me
    want = to_int(ctx.p.get('status'), 0)
    groups = {1: (1,), 2: (2, 3), 3: (4, 5, 6)}
    items = [o for o in reversed(ctx.s.d['orders']) if o['memberId'] == m['memberId']
             and (not want or order_status(o) in groups.get(want, (want,)))]
    return {'orderList': [{
        'orderId': o['orderId'], 'orderNo': o['orderNo'],
        'orderType': {'newPurchase': '新购', 'renew': '续费', 'expand': '扩容'}.get(o['orderType'], o['orderType']),  # shown as is
        'productNames': '、'.join(l['productName'] for l in o['lines']), 'createTime': o['createTime'],
        'payTime': o.get('payTime', ''), 'cancelTime': o.get('cancelTime', ''), 'payDeadLineTime': o['payDeadline'],
        'remainSeconds': remain_seconds(o), 'showCancel': o['status'] == 1, 'showPay': o['status'] == 1,
        'paymentBatch': False, 'bankPayInfo': bank_info(ctx),
        'orderPayInfoList': [{k: v[k] for k in ('desc', 'plusMinus', 'currency', 'amount')} for v in pay_info_list(o)],
        'needPay': {'desc': '应付金额', 'plusMinus': '', 'currency': '¥', 'amount': yuan(o['needPay'])}}
        for o in page_of(items, ctx)]}


def bank_info(ctx):
    b = ctx.s.d['config']['bank']
    return {'remittance': b['remittance'], 'bank': b['bank'], 'company': b['company'], 'account': b['account']}


@route('sso/orderQuery/v6/detail.rpc')
def order_detail(ctx):
    m = ctx.me
    o = get_order(ctx, m)
    a = o.get('address') or {}
    exp = o.get('express')
    return {'orderNo': o['orderNo'], 'status': o['status'], 'statusStr': STATUS_STR[o['status']],
            'createTime': o['createTime'], 'payTime': o.get('payTime', ''), 'cancelTime': o.get('cancelTime', ''),
            'payDeadLineTime': o['payDeadline'], 'remainSeconds': remain_seconds(o), 'showPay': o['status'] == 1,
            'showExpress': bool(exp), 'haveHardware': any(not l['service'] for l in o['lines']),
            'paymentBatch': False, 'consignee': a.get('linkman', ''), 'consigneeMobile': a.get('phone', ''),
            'address': (area_desc(ctx, a.get('areaCode')) + ' ' + a.get('addressDetail', '')).strip() if a else '',
            'bankPayInfo': bank_info(ctx),
            'batchPayInfo': {'cumulativePay': {'amount': yuan(sum(p['amount'] for p in o['payments'])), 'currency': '¥',
                                               'desc': '已支付', 'plusMinus': ''},
                             'payRecordInfoList': [{'pay': yuan(p['amount']), 'payTime': p['time'], 'payType': p['type']}
                                                   for p in o['payments']]},
            'orderGoodsInfoList': [{'productUrl': product_page(l['productId']),
                                    'orderGoodsInfoList': [{'name': l['productName'],
                                                            'config': '%s %s x%d' % (l['goodsName'], time_desc(l), l['num']),
                                                            'goodsUrl': l['imageUrl']}],
                                    'orderPayInfoList': [price(l['total'], '小计')]} for l in o['lines']],
            'expressList': [{'company': exp['company'], 'expressNo': exp['expressNo'],
                             'tracesList': [{'context': t['context']} for t in express_traces(exp)]}] if exp else [],
            'orderPayInfoList': pay_info_list(o), 'needPay': price(o['needPay'], '应付金额'),
            'freightPayAmount': price(o['freight'], '运费')}


@route('sso/orderPay/v2/cancel.rpc')
def order_cancel(ctx):
    m = ctx.me
    o = get_order(ctx, m)
    if o['status'] != 1:
        raise Err(E_STATE, '订单%s，不能取消' % STATUS_STR[o['status']])
    cancel_order(o, 6)
    return '订单已取消'


@route('sso/orderUpdate/v1/address.rpc')
def order_address(ctx):
    m = ctx.me
    o = get_order(ctx, m)
    if o.get('express'):
        raise Err(E_STATE, '订单已发货，不能修改地址')
    o['address'] = dict(get_address(ctx, m))
    return None


def express_traces(exp):
    """Traces grow with the time since shipping."""
    shipped = parse_time(exp['shipTime'])
    steps = [(0, '商家已发货，快递已揽收'), (2, '快件已到达转运中心'), (6, '快件正在派送中'), (24, '快件已签收')]
    hours = (now() - shipped).total_seconds() / 3600.0
    out = []
    for h, text in steps:
        if hours >= h:
            t = shipped + dt.timedelta(hours=h)
            out.append({'timeMouthday': t.strftime('%m-%d'), 'timeMinute': t.strftime('%H:%M'), 'context': text})
    return list(reversed(out))


@route('sso/orderQuery/v2/express.rpc')
def express(ctx):
    m = ctx.me
    no = need(ctx, 'expressNo')
    for o in ctx.s.d['orders']:
        exp = o.get('express')
        if exp and o['memberId'] == m['memberId'] and exp['expressNo'] == no:
            traces = express_traces(exp)
            done = exp.get('received') or len(traces) == 4
            return {'company': exp['company'], 'expressNo': no, 'status': len(traces),
                    'scmOrder': True, 'receivedStatus': '已签收' if done else '运输中',
                    'tracesList': traces,
                    'expressGoodsList': [{'goodsUrl': l['imageUrl']} for l in o['lines'] if not l['service']]}
    raise Err(E_NOT_FOUND, '物流信息不存在')


@route('sso/orderQuery/confirm-pack')
def confirm_pack(ctx):
    m = ctx.me
    for o in ctx.s.d['orders']:
        exp = o.get('express')
        if exp and o['memberId'] == m['memberId'] and ctx.p.get('logisticsNo') in (exp['expressNo'], None) \
                and ctx.p.get('orderNo') in (o['orderNo'], None):
            if exp.get('received'):
                raise Err(E_STATE, '已确认收货')
            exp['received'] = True
            o['status'] = 3
            return '已确认收货'
    raise Err(E_NOT_FOUND, '物流信息不存在')


@route('sso/invoice/list.rpc')
def invoice_list(ctx):
    m = ctx.me
    items = [o for o in reversed(ctx.s.d['orders']) if o['memberId'] == m['memberId'] and o['status'] in (2, 3)
             and o['needPay'] > 0]
    return {'invoiceList': [{'orderNo': o['orderNo'], 'payTypeStr': o.get('payType', ''),
                             'accountTimeStr': o.get('payTime', ''), 'needPay': yuan(o['needPay'])}
                            for o in page_of(items, ctx)]}


def pay_order(ctx, o, pay_type):
    """Marks the order paid and delivers it: services opened / renewed / expanded, hardware shipped."""
    n = now()
    o['status'] = 2
    o['payTime'] = fmt_time(n)
    o['payType'] = {'balance': '余额支付', 'free': '无需支付', 'transfer': '对公转账'}.get(pay_type, pay_type)
    o['payments'].append({'amount': o['needPay'], 'time': fmt_time(n), 'type': o['payType']})
    m = ctx.s.member(o['memberId'])
    if o['orderType'] == 'renew':
        si = find_si(ctx, m, o['siId'])
        for k in si['dsks']:
            if k['dsk'] in o['dskNames']:
                base = max(parse_time(k.get('expireTime')) or n, n)
                k['expireTime'] = fmt_time(base + dt.timedelta(days=o['lines'][0]['days']))
        o['status'] = 3
    elif o['orderType'] == 'expand':
        si = find_si(ctx, m, o['siId'])
        add_dsks(si, o['lines'][0]['num'], o['lines'][0]['days'])
        o['status'] = 3
    else:
        for l in o['lines']:
            if l['service']:
                open_service(ctx, m, l)
        if all(l['service'] for l in o['lines']):
            o['status'] = 3
        else:
            o['express'] = {'company': ctx.s.d['config'].get('expressCompany', '顺丰速运'),
                            'expressNo': 'SF%010d' % (o['orderId'] % 10 ** 10), 'shipTime': fmt_time(n)}
    log('[order] %s paid (%s)' % (o['orderNo'], o['payType']))


# ---- addresses ----
def area_path(ctx, code):
    """[(code, name)...] from province down to the given area code."""
    def walk(nodes, trail):
        for a in nodes or []:
            t = trail + [(a['areaCode'], a['areaName'])]
            if a['areaCode'] == code:
                return t
            r = walk(a.get('subArea'), t)
            if r:
                return r
        return None
    return walk(ctx.s.d['areas'], []) or []


def area_desc(ctx, code):
    return ' '.join(n for _, n in area_path(ctx, str(code or '')))


def address_bean(ctx, a):
    path = area_path(ctx, a['areaCode'])
    return {'addressCode': to_int(a['areaCode']), 'addressDetail': a['addressDetail'], 'addressId': str(a['addressId']),
            'areaCode': a['areaCode'], 'areaDesc': ' '.join(n for _, n in path),
            'defaultAddress': a['defaultAddress'], 'linkman': a['linkman'], 'phone': a['phone'],
            'areaCodeStack': [c for c, _ in path]}


def get_address(ctx, m):
    aid = need(ctx, 'addressId')
    for a in ctx.s.d['addresses']:
        if str(a['addressId']) == aid and a['memberId'] == m['memberId']:
            return a
    raise Err(E_NOT_FOUND, '地址不存在')


def address_fields(ctx, a):
    linkman, phone, area, detail = need(ctx, 'linkman', 'phone', 'areaCode', 'addressDetail')
    if not valid_mobile(phone) and not re.fullmatch(r'[\d-]{7,20}', phone):
        raise Err(E_PARAM, '请输入正确的联系电话')
    if not area_path(ctx, area):
        raise Err(E_PARAM, '请选择所在地区')
    a.update(linkman=linkman, phone=phone, areaCode=area, addressDetail=detail)


def set_default(ctx, m, a):
    for x in ctx.s.d['addresses']:
        if x['memberId'] == m['memberId']:
            x['defaultAddress'] = x is a


@route('sso/address/v1/list.rpc')
def address_list(ctx):
    m = ctx.me
    items = [a for a in ctx.s.d['addresses'] if a['memberId'] == m['memberId']]
    return [address_bean(ctx, a) for a in sorted(items, key=lambda a: not a['defaultAddress'])]


@route('sso/address/v1/dictionary.rpc')
def address_dictionary(ctx):
    return {'areaList': ctx.s.d['areas']}


@route('sso/address/v1/create.rpc')
def address_create(ctx):
    m = ctx.me
    a = {'addressId': ctx.s.new_id(), 'memberId': m['memberId'], 'defaultAddress': False}
    address_fields(ctx, a)
    mine = [x for x in ctx.s.d['addresses'] if x['memberId'] == m['memberId']]
    if len(mine) >= 20:
        raise Err(E_STATE, '最多保存20个收货地址')
    ctx.s.d['addresses'].append(a)
    if truthy(ctx.p.get('defaultAddress')) or not mine:
        set_default(ctx, m, a)
    return address_bean(ctx, a)


@route('sso/address/v1/edit.rpc')
def address_edit(ctx):
    m = ctx.me
    a = get_address(ctx, m)
    address_fields(ctx, a)
    if truthy(ctx.p.get('defaultAddress')):
        set_default(ctx, m, a)
    return None


@route('sso/address/v1/delete.rpc')
def address_delete(ctx):
    m = ctx.me
    a = get_address(ctx, m)
    ctx.s.d['addresses'].remove(a)
    if a['defaultAddress']:
        rest = [x for x in ctx.s.d['addresses'] if x['memberId'] == m['memberId']]
        if rest:
            rest[0]['defaultAddress'] = True
    return None


@route('sso/address/v1/default.rpc')
def address_default(ctx):
    m = ctx.me
    set_default(ctx, m, get_address(ctx, m))
    return None


# ======================= payment (cashier), balance, recharge =======================
# paymentMethodCode values as the app's PayCode enum names them
PAY_METHODS = [('BALANCE_PAY', '余额支付'), ('ALIPAY_PAY', '支付宝'), ('HUABEI_INSTALLMENT', '花呗分期'),
               ('BANK_PAY', '对公转账')]


def unpaid_order(ctx, m):
    o = get_order(ctx, m)
    if o['status'] != 1:
        raise Err(E_STATE, '订单%s，无需支付' % STATUS_STR[o['status']])
    return o


@route('sso/orderPay/v2/valid.rpc')
def pay_valid(ctx):
    m = ctx.me
    if (ctx.p.get('buType') or 'order').lower() in ('prepay',):
        recharge_of(ctx, m, ctx.p.get('buId'))
        return '有效'
    unpaid_order(ctx, m)
    return '有效'


@route('sso/orderPay/v2/all.rpc')
def pay_all(ctx):
    # legacy cashier (PayDialogFragment): sent without an order; pay codes 1 Alipay, 2 bank transfer
    ctx.me
    return [{'payCode': 1, 'pay': '支付宝', 'isDefault': True},
            {'payCode': 2, 'pay': '对公转账', 'isDefault': False}]


def pay_summary(o, code):
    return {'favorable': yuan(o['discount']), 'needPay': yuan(o['needPay']), 'pay': yuan(o['needPay']),
            'payCode': code, 'productNames': '、'.join(l['productName'] for l in o['lines'])}


@route('sso/orderPay/v1/balanceInfo.rpc')
def balance_info(ctx):
    m = ctx.me
    d = pay_summary(unpaid_order(ctx, m), '1')
    d['balance'] = yuan(m['balance'])
    return d


def take_balance(ctx, m, amount, what):
    if m['balance'] < amount:
        raise Err(E_BALANCE, '账户余额不足')
    m['balance'] -= amount
    ctx.s.d['transactions'].append({'memberId': m['memberId'], 'type': 'PAY', 'direction': -1, 'amount': amount,
                                    'time': fmt_time(now()), 'balance': m['balance'], 'desc': what})


@route('sso/orderPay/v1/balance.rpc')
def pay_balance(ctx):
    m = ctx.me
    o = unpaid_order(ctx, m)
    take_balance(ctx, m, o['needPay'], o['orderNo'])
    pay_order(ctx, o, 'balance')
    return {'title': '支付成功', 'desc': '已使用余额支付%s元' % yuan(o['needPay']),
            'jumpInfo': {'jumpPath': 'qxapp://order/detail', 'params': [{'key': 'orderId', 'value': str(o['orderId'])}]}}


def alipay_string(ctx, no, amount, subject):
    """The order string handed to the Alipay SDK (which answers unpaid here)."""
    return ('app_id=%s&biz_content=%s&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=%s'
            % (ctx.s.d['config'].get('alipayAppId', ''),
               urllib.parse.quote(json.dumps({'out_trade_no': no, 'total_amount': yuan(amount), 'subject': subject},
                                             ensure_ascii=False)), urllib.parse.quote(fmt_time(now()))))


@route('sso/orderPay/v1/alipayInfo.rpc')
def alipay_info_old(ctx):
    o = unpaid_order(ctx, ctx.me)
    d = pay_summary(o, 1)
    d['pay'] = '支付宝'
    d['payData'] = alipay_string(ctx, o['orderNo'], o['needPay'], d['productNames'])
    return d


@route('sso/orderPay/v3/ali.rpc')
def alipay_old(ctx):
    o = unpaid_order(ctx, ctx.me)
    return {'payData': alipay_string(ctx, o['orderNo'], o['needPay'], o['lines'][0]['productName'])}


@route('sso/orderPay/v3/bank.rpc')
def bank_pay_info(ctx):
    o = unpaid_order(ctx, ctx.me)
    d = pay_summary(o, '2')
    d['pay'] = '对公转账'
    d['bankPayInfo'] = bank_info(ctx)
    return d


@route('sso/orderPay/v3/bank/sms.rpc')
def bank_pay_sms(ctx):
    m = ctx.me
    unpaid_order(ctx, m)
    send_sms(ctx, m.get('mobile'), 'bankPay')
    return '已发送'


@route('sso/orderPay/v1/personalBankInfo.rpc')
def personal_bank_info(ctx):
    d = pay_summary(unpaid_order(ctx, ctx.me), '4')
    d['payDesk'] = ''
    return d


@route('sso/orderPay/v1/personalBankStatus.rpc')
def personal_bank_status(ctx):
    o = get_order(ctx, ctx.me)
    return {'status': o['status'], 'message': STATUS_STR[o['status']]}


@route('sso/pendingOrder/v1/group.rpc')
def pending_group(ctx):
    m = ctx.me
    n = sum(1 for o in ctx.s.d['orders'] if o['memberId'] == m['memberId'] and order_status(o) == 1)
    return {'groupNum': n, 'groupNumDesc': '您有%d笔待支付订单' % n if n else ''}


# ---- new cashier: pay tokens ----
def new_pay_token(ctx, m, bu_type, bu_id, bu_no):
    tok = secrets.token_hex(12)
    ctx.s.pay_tokens[tok] = {'buType': bu_type, 'buId': bu_id, 'buNo': bu_no, 'memberId': m['memberId']}
    return {'token': tok}


def pay_target(ctx, m, key='payToken'):
    """(token record, order or recharge) of a pay token."""
    t = ctx.s.pay_tokens.get(need(ctx, key))
    if not t or t['memberId'] != m['memberId']:
        raise Err(E_NOT_FOUND, '支付凭证无效')
    if t['buType'] == 'PREPAY':
        return t, recharge_of(ctx, m, t['buNo'])
    for o in ctx.s.d['orders']:
        if o['orderId'] == t['buId']:
            order_status(o)
            return t, o
    raise Err(E_NOT_FOUND, '订单不存在')


def target_amount(t, x):
    return x['amount'] if t['buType'] == 'PREPAY' else x['needPay']


def target_paid(t, x):
    return x['status'] != 'unpaid' if t['buType'] == 'PREPAY' else x['status'] != 1


@route('sso/cashier/v1/getTokenByOrder.rpc')
def token_by_order(ctx):
    m = ctx.me
    o = unpaid_order(ctx, m)
    return new_pay_token(ctx, m, 'ORDER', o['orderId'], o['orderNo'])


@route('sso/cashier/v1/getTokenByRecharge.rpc')
def token_by_recharge(ctx):
    m = ctx.me
    r = recharge_of(ctx, m, ctx.p.get('rechargeNo') or ctx.p.get('buNo') or ctx.p.get('buId'))
    if r['status'] != 'unpaid':
        raise Err(E_STATE, '充值单已处理')
    return new_pay_token(ctx, m, 'PREPAY', r['rechargeId'], r['rechargeNo'])


@route('sso/cashier/v1/recharge/new')
def recharge_new(ctx):
    m = ctx.me
    amount = fen(need(ctx, 'amount') if ctx.p.get('amount') else ctx.p.get('rechargeAmount') or '')
    if amount <= 0:
        raise Err(E_PARAM, '请输入正确的充值金额')
    n = now()
    rid = ctx.s.new_id()
    r = {'rechargeId': rid, 'rechargeNo': 'CZ%s%04d' % (n.strftime('%Y%m%d%H%M%S'), rid % 10000), 'memberId': m['memberId'],
         'amount': amount, 'created': fmt_time(n), 'deadline': fmt_time(n + dt.timedelta(days=7)),
         'status': 'unpaid', 'payCode': '%06d' % random.randint(0, 999999)}
    ctx.s.d['recharges'].append(r)
    log('[recharge] %s of %s for %s' % (r['rechargeNo'], yuan(amount), m['userName']))
    return new_pay_token(ctx, m, 'PREPAY', rid, r['rechargeNo'])


@route('sso/cashier/v1/payInfo')
def cashier_pay_info(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    paid = target_paid(t, x)
    return {'buType': t['buType'], 'buId': str(t['buId']), 'buNo': t['buNo'], 'needPay': yuan(target_amount(t, x)),
            'status': 'PAID' if paid else 'WAIT_PAY'}


@route('sso/cashier/v1/queryPaymentMethodList.rpc')
def cashier_methods(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    enough = m['balance'] >= target_amount(t, x)
    out = []
    for code, name in PAY_METHODS:
        if code == 'BALANCE_PAY' and t['buType'] == 'PREPAY':
            continue  # a recharge is not paid from the balance
        out.append({'paymentMethodCode': code, 'paymentMethodName': name + ('（可用%s元）' % yuan(m['balance'])
                                                                              if code == 'BALANCE_PAY' else ''),
                    'defaultSelected': (code == 'BALANCE_PAY' and enough) or (code == 'ALIPAY_PAY' and not enough)
                    or (code == 'ALIPAY_PAY' and t['buType'] == 'PREPAY')})
    return out


@route('sso/cashier/v1/aliPayInfo')
def cashier_alipay(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    if target_paid(t, x):
        raise Err(E_STATE, '已支付，无需重复支付')
    return {'body': alipay_string(ctx, t['buNo'], target_amount(t, x), '千寻位置')}


@route('sso/cashier/v1/queryHuaBeiInfoList.rpc')
def huabei_list(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    amount = target_amount(t, x) / 100.0
    rates = {'3': 0.023, '6': 0.045, '12': 0.075}
    return [{'hbConfCode': 'HB' + n, 'installmentNum': n, 'paymentAmount': round(amount * (1 + r) / int(n), 2),
             'commission': round(amount * r, 2), 'defaultSelected': n == '3'} for n, r in rates.items()]


@route('sso/cashier/v1/huabeiPrepay.rpc')
def huabei_prepay(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    return {'body': alipay_string(ctx, t['buNo'], target_amount(t, x), '花呗分期') + '&hb_fq_num=' +
                    (ctx.p.get('installmentNum') or '3')}


@route('sso/cashier/v1/transferPay')
def cashier_transfer(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    x['transfer'] = True  # waits for the bank transfer to arrive; stays unpaid here
    return None


@route('sso/cashier/v1/getPayeeInfo.rpc')
def payee_info(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    b = ctx.s.d['config']['bank']
    return {'exclusiveAccount': True, 'companyName': b['company'], 'bankName': b['bank'], 'branchName': b['branch'],
            'bankAccountNo': b['account'], 'transferCode': x.get('payCode') or t['buNo'][-6:]}


@route('sso/cashier/v1/prepayment/balance.rpc')
def facc_token(ctx):
    m = ctx.me
    t, x = pay_target(ctx, m)
    if t['buType'] == 'PREPAY':
        raise Err(E_STATE, '充值不能使用余额支付')
    if target_paid(t, x):
        raise Err(E_STATE, '订单已支付')
    if m['balance'] < target_amount(t, x):
        raise Err(E_BALANCE, '账户余额不足')
    ft = secrets.token_hex(12)
    ctx.s.facc_tokens[ft] = ctx.p['payToken']
    return {'faccToken': ft}


@route('sso/v1/facc/balance/pay.rpc')
def facc_pay(ctx):
    m = ctx.me
    pay_token = ctx.s.facc_tokens.get(need(ctx, 'faccToken'))
    if not pay_token:
        raise Err(E_NOT_FOUND, '余额支付凭证无效')
    check_sms(ctx, m.get('mobile'), ctx.p.get('smsCaptcha'))
    ctx.p['payToken'] = pay_token
    t, o = pay_target(ctx, m)
    if target_paid(t, o):
        raise Err(E_STATE, '订单已支付')
    take_balance(ctx, m, o['needPay'], o['orderNo'])
    pay_order(ctx, o, 'balance')
    del ctx.s.facc_tokens[ctx.p['faccToken']]
    return None


# ---- capital account ----
def balance_bean(ctx, m):
    frozen = sum(f['amount'] * (1 if f['direction'] == '+' else -1) for f in ctx.s.d['frozen']
                 if f['memberId'] == m['memberId'])
    daily = fen(ctx.s.d['config'].get('dailyLimit', 50000))
    spent = sum(t['amount'] for t in ctx.s.d['transactions'] if t['memberId'] == m['memberId']
                and t['direction'] == -1 and t['time'][:10] == fmt_time(now())[:10])
    return {'balance': (m['balance'] + frozen) / 100.0, 'dailyLimit': daily / 100.0,
            'orderLimit': fen(ctx.s.d['config'].get('orderLimit', 50000)) / 100.0,
            'dailyNoLimit': max(0, daily - spent) / 100.0, 'available': m['balance'] / 100.0, 'frozen': yuan(frozen),
            'riskFrozen': '0.00', 'faccountNo': 'FA%010d' % m['memberId'], 'status': 'NORMAL',
            'creditLimit': '0.00', 'availableCreditLimit': '0.00', 'usedCreditLimit': '0.00'}


@route('sso/v1/facc/balance/info.rpc')
def facc_balance(ctx):
    return balance_bean(ctx, ctx.me)


def in_range(t, start, end):
    return (not start or t[:10] >= start[:10]) and (not end or t[:10] <= end[:10])


@route('sso/v1/facc/trans/list.rpc')
def trans_list(ctx):
    m = ctx.me
    kind = ctx.p.get('type') or ''
    items = [t for t in reversed(ctx.s.d['transactions']) if t['memberId'] == m['memberId']
             and (not kind or kind == 'ALL' or t['type'] == kind) and in_range(t['time'], ctx.p.get('start'), ctx.p.get('end'))]
    names = {x['type']: x['name'] for x in ctx.s.d['transTypes']}
    return {'data': [{'type': names.get(t['type'], t['type']), 'direction': t['direction'], 'transAmount': yuan(t['amount']),
                      'transDatetime': t['time'], 'balance': yuan(t['balance'])} for t in page_of(items, ctx)],
            'items': len(items)}


@route('sso/v1/facc/trans/type.rpc')
def trans_types(ctx):
    return {'list': ctx.s.d['transTypes']}


@route('sso/v1/facc/frozen/usage')
def frozen_types(ctx):
    return {'list': ctx.s.d['frozenTypes']}


@route('sso/v1/facc/frozen/statement/list')
def frozen_list(ctx):
    m = ctx.me
    kind = ctx.p.get('usageType') or ''
    items = [f for f in reversed(ctx.s.d['frozen']) if f['memberId'] == m['memberId']
             and (not kind or kind == 'ALL' or f['usageType'] == kind)
             and in_range(f['time'], ctx.p.get('startTime'), ctx.p.get('endTime'))]
    names = {x['type']: x['name'] for x in ctx.s.d['frozenTypes']}
    return {'data': [{'direction': f['direction'], 'tradeAmount': f['amount'] / 100.0,
                      'usageType': names.get(f['usageType'], f['usageType']), 'tradeTime': f['time'],
                      'statementNo': f['statementNo'], 'sourceStatementNo': f.get('sourceStatementNo', ''),
                      'relatedBizNo': f.get('relatedBizNo', '')} for f in page_of(items, ctx)], 'items': len(items)}


def recharge_of(ctx, m, no):
    for r in ctx.s.d['recharges']:
        if r['memberId'] == m['memberId'] and str(no) in (r['rechargeNo'], r['payCode'], str(r['rechargeId'])):
            if r['status'] == 'unpaid' and fmt_time(now()) > r['deadline']:
                r['status'] = 'closed'
            return r
    raise Err(E_NOT_FOUND, '充值单不存在')


@route('sso/v1/facc/recharge/list.rpc')
def recharge_list(ctx):
    m = ctx.me
    want = (ctx.p.get('status') or '').lower()
    # the app's tabs (RechargeRecordType) name the states NOT_RECHARGE / RECHARGED / TIMEOUT_CANCEL_RECHARGE
    want = {'not_recharge': 'unpaid', 'recharged': 'paid', 'timeout_cancel_recharge': 'closed'}.get(want, want)
    for r in ctx.s.d['recharges']:
        if r['memberId'] == m['memberId']:
            recharge_of(ctx, m, r['rechargeNo'])
    items = [r for r in reversed(ctx.s.d['recharges']) if r['memberId'] == m['memberId']
             and (not want or want == 'all' or r['status'] == want)]
    n = now()
    return {'data': [{'rechargeNo': r['rechargeNo'], 'amount': yuan(r['amount']),
                      'totalAmount': yuan(sum(p['amount'] for p in r.get('payments', []))),
                      'payCode': r['payCode'], 'created': r['created'], 'now': fmt_time(n), 'deadline': r['deadline'],
                      'remainSeconds': max(0, int((parse_time(r['deadline']) - n).total_seconds()))
                      if r['status'] == 'unpaid' else 0} for r in page_of(items, ctx)], 'items': len(items)}


@route('sso/v1/facc/recharge/detail.rpc')
def recharge_detail(ctx):
    m = ctx.me
    r = recharge_of(ctx, m, need(ctx, 'rechargeNo'))
    pays = r.get('payments', [])
    return {'page': to_int(ctx.p.get('page'), 1),
            'data': [{'rechargeNo': r['rechargeNo'], 'amount': yuan(p['amount']), 'payType': p['type'],
                      'payTime': p['time']} for p in page_of(pays, ctx)]}


@route('sso/v1/facc/balance/transferInfo')
def transfer_info(ctx):
    m = ctx.me
    r = recharge_of(ctx, m, need(ctx, 'payCode'))
    b = ctx.s.d['config']['bank']
    return {'payCode': r['payCode'], 'bank': b['bank'], 'company': b['company'], 'account': b['account']}


# ======================= services (console), renewal, capacity, trial =======================
def dsk_status(k):
    """1 not activated, 2 in service, 3 expired (InactiveFagment / InServiceFagment)."""
    if not k.get('activated'):
        return 1
    exp = parse_time(k.get('expireTime'))
    return 3 if exp and exp < now() else 2


def will_expire(k):
    exp = parse_time(k.get('expireTime'))
    return bool(exp) and now() <= exp <= now() + dt.timedelta(days=30)


def find_si(ctx, m, si_id=None):
    si_id = si_id or need(ctx, 'siId')
    for si in ctx.s.d['services']:
        if str(si['siId']) == str(si_id) and si['memberId'] == m['memberId']:
            return si
    raise Err(E_NOT_FOUND, '服务实例不存在')


def add_dsks(si, num, days):
    """num new accounts, to be activated (the time starts then)."""
    for _ in range(num):
        n = len(si['dsks']) + 1
        si['dsks'].append({'dsk': '%s%05d' % (si.get('ntripPrefix', 'qx'), si['siId'] % 1000 * 100 + n),
                           'sn': '', 'deviceType': '', 'ntripAccount': '%s%04d' % (si.get('ntripPrefix', 'qx'), n),
                           'password': secrets.token_hex(4), 'binded': False, 'activated': False, 'days': days,
                           'expireTime': ''})


def open_service(ctx, m, l):
    p, g = find_goods(ctx, l['goodsId'])
    si_id = ctx.s.new_id()
    si = {'siId': si_id, 'memberId': m['memberId'], 'productId': p['productId'], 'goodsId': g['goodsId'],
          'name': p['productName'], 'serviceType': p['serviceType'], 'sik': 'SIK' + secrets.token_hex(6).upper(),
          'sis': secrets.token_hex(8), 'ak': 'AK' + secrets.token_hex(6).upper(), 'as': secrets.token_hex(16),
          'accessMode': 0, 'activateMode': 1, 'bindMode': '1', 'remark': '', 'ntripPrefix': p.get('ntripPrefix', 'qx'),
          'createTime': fmt_time(now()), 'dsks': []}
    add_dsks(si, l['num'], l['days'])
    ctx.s.d['services'].append(si)
    log('[service] %s opened for %s: %d account(s)' % (si['name'], m['userName'], l['num']))
    return si


def mode_name(ctx, kind, code):
    for x in ctx.s.d['accessModes'][kind]:
        if str(x['code']) == str(code):
            return x['name']
    return ''


def si_bean(ctx, si):
    ks = si['dsks']
    exp = max([parse_time(k['expireTime']) for k in ks if k.get('expireTime')] or [None], key=lambda x: x or dt.datetime.min)
    quota = len(ks)
    return {'siId': si['siId'], 'sik': si['sik'], 'sis': si['sis'], 'ak': si['ak'], 'as': si['as'], 'name': si['name'],
            'status': 1 if any(dsk_status(k) == 2 for k in ks) else 0,
            'expireTime': int(exp.timestamp() * 1000) if exp else 0, 'accessMode': si['accessMode'],
            'accessModeName': mode_name(ctx, 'accessMode', si['accessMode']), 'accessLimit': quota,
            'accessLimitName': '%d个账号' % quota, 'accessModifiable': True, 'serviceType': si['serviceType'],
            'serviceTypeName': service_type_name(ctx, si['serviceType']),
            'remainNum': sum(1 for k in ks if not k['binded']), 'activateMode': si['activateMode'],
            'activateModeName': mode_name(ctx, 'activateMode', si['activateMode']), 'ratingTypeName': '按时长',
            'dskQuota': str(quota), 'dskNum': str(sum(1 for k in ks if k['activated'])),
            'dskRemainNum': str(sum(1 for k in ks if not k['activated'])), 'ntripNum': str(quota),
            'ntripRemainNum': str(sum(1 for k in ks if not k['binded'])), 'remark': si.get('remark', ''),
            'bindMode': str(si['bindMode']), 'bindModeName': mode_name(ctx, 'bindMode', si['bindMode']),
            'allowRelated': 'true', 'ntripPrefix': si.get('ntripPrefix', '')}


def service_type_name(ctx, st):
    for p in ctx.s.d['serviceTypes']:
        if p['serviceType'] == st:
            return p['desc']
    return st


@route('appconsoleapi/v1/si')
def si_list(ctx):
    m = ctx.me
    st, kw, sid = ctx.p.get('serviceType'), (ctx.p.get('keywords') or '').strip(), ctx.p.get('siId')
    items = [si for si in ctx.s.d['services'] if si['memberId'] == m['memberId']
             and (not st or si['serviceType'] == st) and (not sid or str(si['siId']) == sid)
             and (not kw or kw in si['name'] or kw == str(si['siId']) or kw in si.get('remark', ''))]
    return {'total': len(items), 'result': [si_bean(ctx, si) for si in page_of(items, ctx)]}


def dsk_bean(k):
    return {'dsk': k['dsk'], 'sn': k.get('sn', ''), 'deviceType': k.get('deviceType', ''),
            'expireTime': k.get('expireTime', '') or ('激活后%d天' % k.get('days', 0)),
            'ntripAccount': k['ntripAccount'], 'password': k['password'], 'binded': k['binded'], 'check': False}


@route('appconsoleapi/v1/dsk', 'appconsoleapi/v1/ntrip')
def dsk_list(ctx):
    m = ctx.me
    sis = [find_si(ctx, m)] if ctx.p.get('siId') else [si for si in ctx.s.d['services'] if si['memberId'] == m['memberId']
                                                       and si['serviceType'] == ctx.p.get('serviceType', si['serviceType'])]
    st, kw = to_int(ctx.p.get('status'), 0), (ctx.p.get('keywords') or '').strip()
    items = [k for si in sis for k in si['dsks'] if (not st or dsk_status(k) == st)
             and (not kw or kw in k['dsk'] or kw in k['ntripAccount'] or kw in k.get('sn', '') or kw == str(si['siId']))]
    return {'result': [dsk_bean(k) for k in page_of(items, ctx)]}


def find_dsk(ctx, m):
    name = need(ctx, 'dsk')
    for si in ctx.s.d['services']:
        if si['memberId'] == m['memberId']:
            for k in si['dsks']:
                if name in (k['dsk'], k['ntripAccount']):
                    return si, k
    raise Err(E_NOT_FOUND, '账号不存在')


@route('appconsoleapi/v1/si/update')
def si_update(ctx):
    m = ctx.me
    si = find_si(ctx, m)
    for key, kind in (('accessMode', 'accessMode'), ('activateMode', 'activateMode'), ('bindMode', 'bindMode')):
        v = ctx.p.get(key)
        if v not in (None, ''):
            if not mode_name(ctx, kind, v):
                raise Err(E_PARAM, '不支持的配置')
            si[key] = v if key == 'bindMode' else to_int(v)
    if 'remark' in ctx.p:
        if len(ctx.p['remark']) > 50:
            raise Err(E_PARAM, '备注最多50个字')
        si['remark'] = ctx.p['remark']
    return '修改成功'


@route('appconsoleapi/v1/si/as/reset')
def si_reset_as(ctx):
    m = ctx.me
    sik = ctx.p.get('sik')
    si = next((x for x in ctx.s.d['services'] if x['memberId'] == m['memberId'] and x['sik'] == sik), None) \
        if sik else find_si(ctx, m)
    if si is None:
        raise Err(E_NOT_FOUND, '服务实例不存在')
    si['as'] = secrets.token_hex(16)
    return {'as': si['as']}


@route('appconsoleapi/v1/ntrip/password/reset')
def ntrip_reset(ctx):
    si, k = find_dsk(ctx, ctx.me)
    k['password'] = ctx.p.get('password') or secrets.token_hex(4)  # self-defined, else a new random one
    return {'password': k['password']}


@route('appconsoleapi/v1/ntrip-config-tips')
def ntrip_tips(ctx):
    st = ctx.p.get('serviceType') or ''
    tips = ctx.s.d['ntripTips']
    return {'content': tips.get(st) or tips['default']}


@route('appconsoleapi/v1/dsk/bind')
def dsk_bind(ctx):
    si, k = find_dsk(ctx, ctx.me)
    if k['binded']:
        raise Err(E_STATE, '该账号已绑定设备')
    sn = need(ctx, 'sn')
    if any(x.get('sn') == sn for s in ctx.s.d['services'] for x in s['dsks']):
        raise Err(E_EXISTS, '该设备已绑定其他账号')
    k.update(binded=True, sn=sn, deviceType=ctx.p.get('deviceType', ''))
    if ctx.p.get('password'):
        k['password'] = ctx.p['password']
    return '绑定成功'


@route('appconsoleapi/v1/dsk/unbind')
def dsk_unbind(ctx):
    si, k = find_dsk(ctx, ctx.me)
    if not k['binded']:
        raise Err(E_STATE, '该账号未绑定设备')
    k.update(binded=False, sn='', deviceType='')
    return '解绑成功'


@route('appconsoleapi/v1/dsk/active')
def dsk_active(ctx):
    si, k = find_dsk(ctx, ctx.me)
    if k['activated']:
        raise Err(E_STATE, '该账号已激活')
    n = now()
    k.update(activated=True, activateTime=fmt_time(n), expireTime=fmt_time(n + dt.timedelta(days=k.get('days') or 365)))
    return '激活成功'


@route('appconsoleapi/v1/static')
def access_modes(ctx):
    return ctx.s.d['accessModes']


@route('appconsoleapi/v1/product-si-count')
def product_si_count(ctx):
    m = ctx.me
    return {'products': [dict(p, siCount=sum(1 for si in ctx.s.d['services'] if si['memberId'] == m['memberId']
                                             and si['serviceType'] == p['serviceType'])) for p in ctx.s.d['serviceTypes']]}


# ---- renewal ----
def renew_dsks(ctx, si):
    names = [n for n in (ctx.p.get('dskNames') or '').split(',') if n.strip()]
    if not names:
        raise Err(E_PARAM, '请选择要续费的账号')
    known = {k['dsk'] for k in si['dsks']}
    bad = [n for n in names if n not in known]
    if bad:
        raise Err(E_NOT_FOUND, '账号不存在：' + bad[0])
    return names


def renew_line(ctx, m):
    si = find_si(ctx, m)
    names = renew_dsks(ctx, si)
    l = line(ctx, si['goodsId'], len(names), ctx.p.get('buyType'), ctx.p.get('buyTotalQuantity'))
    return si, names, l


@route('goods/v1/batchRenew.rpc')
def renew_product(ctx):
    m = ctx.me
    si = find_si(ctx, m)
    names = renew_dsks(ctx, si)
    p, g = find_goods(ctx, si['goodsId'])
    b = product_id_bean(ctx, p, g)
    l = line(ctx, si['goodsId'], len(names))
    return {'siId': str(si['siId']), 'siName': si['name'], 'siDesc': '续费%d个账号' % len(names),
            'numDesc': '共%d个账号' % len(names), 'dimUnitPrice': b['dimUnitPrice'],
            'needPay': {'desc': '应付金额', 'currency': '¥', 'amount': yuan(l['total'])},
            'goodsBuyTimeInfoList': b['goodsBuyTimeInfoList'], 'goodsFavorableList': b['goodsFavorableList']}


@route('goods/v1/rating/renew.rpc')
def renew_rating(ctx):
    return need_pay(renew_line(ctx, ctx.me)[2])


def usable_redeem(ctx, m, si, l, no):
    for r in ctx.s.d['redeems']:
        if r['memberId'] == m['memberId'] and r['redeemNo'] == no:
            if redeem_status(r) != 1:
                raise Err(E_STATE, '兑换码已使用或已过期')
            if r['serviceType'] != si['serviceType']:
                raise Err(E_STATE, '兑换码不适用于该服务')
            if r['num'] < l['num']:
                raise Err(E_STATE, '兑换码可兑换的账号数不足')
            return r
    raise Err(E_NOT_FOUND, '兑换码不存在')


def renew_settle(ctx, m):
    si, names, l = renew_line(ctx, m)
    redeem_no = (ctx.p.get('redeemNo') or '').strip()
    redeem = None
    if redeem_no:
        redeem = usable_redeem(ctx, m, si, l, redeem_no)
        l = line(ctx, si['goodsId'], len(names), redeem['buyType'], redeem['quantity'])
        ctx.p['couponsNo'] = ''
        ctx.p['selectCoupons'] = 'false'
    st = settle(ctx, m, [l])
    if redeem:
        st['discount'] = st['total']
        st['needPay'] = 0
        st['detail'].append(price(st['total'], '兑换码', '-'))
    usable_r = [r for r in ctx.s.d['redeems'] if r['memberId'] == m['memberId'] and redeem_status(r) == 1
                and r['serviceType'] == si['serviceType'] and r['num'] >= l['num']]
    return si, names, st, redeem, usable_r


@route('sso/settlement/v1/batchRenew.rpc')
def renew_settlement(ctx):
    m = ctx.me
    si, names, st, redeem, usable_r = renew_settle(ctx, m)
    l = st['lines'][0]
    return {'buyTotalQuantity': l['quantity'], 'buyType': l['buyType'],
            'couponsApplyInfo': coupon_bean(st['coupon']) if st['coupon'] else None,
            'couponsApplyInfoList': [coupon_bean(c) for c in st['usable']], 'couponsAvailableCount': len(st['usable']),
            'needPay': price(st['needPay'], '应付金额'),
            'orderGoodsInfoList': [{'goodsId': l['goodsId'], 'productId': l['productId'], 'productName': l['productName'],
                                    'config': '、'.join(names), 'totalQuotaNum': l['num'],
                                    'monthNum': l['quantity'] if 'month' in l['buyType'] else 0, 'dayNum': l['days'],
                                    'orderPayInfoList': [price(l['total'], time_desc(l))],
                                    'goodsIntroductionList': [{'name': '续费账号：' + '、'.join(names)}]}],
            'payDetail': st['detail'], 'redeemCodeInfo': redeem_bean(redeem) if redeem else None,
            'redeemCodeInfoList': [redeem_bean(r) for r in usable_r]}


@route('sso/orderCreate/v1/batchRenew.rpc')
def renew_create(ctx):
    m = ctx.me
    si, names, st, redeem, _ = renew_settle(ctx, m)
    if redeem:
        redeem['used'] = True
    o = create_order(ctx, m, st, 'renew', {'siId': si['siId'], 'dskNames': names,
                                           'redeemNo': redeem['redeemNo'] if redeem else ''})
    return {'orderId': o['orderId'], 'needPay': o['status'] == 1}


@route('sso/orderCreate/v1/batchRenew/redeemValidate.rpc')
def redeem_validate(ctx):
    m = ctx.me
    si, names, l = renew_line(ctx, m)
    return {'redeem': redeem_bean(usable_redeem(ctx, m, si, l, need(ctx, 'redeemNo')))}


# ---- capacity expansion ----
def expand_line(ctx, m):
    si = find_si(ctx, m)
    return si, line(ctx, si['goodsId'], ctx.p.get('num') or 1, ctx.p.get('buyType'), ctx.p.get('buyTotalQuantity'))


@route('goods/v2/expand.rpc')
def expand_product(ctx):
    m = ctx.me
    si = find_si(ctx, m)
    p, g = find_goods(ctx, si['goodsId'])
    b = product_id_bean(ctx, p, g)
    n = p.get('numMax', 999)
    return {'goodsId': g['goodsId'], 'siId': str(si['siId']), 'siName': si['name'],
            'siDesc': '当前%d个账号' % len(si['dsks']), 'num': 1, 'numMax': n, 'numDesc': '最多可扩容%d个' % n,
            'dimUnitPrice': b['dimUnitPrice'], 'needPay': b['needPay'],
            'goodsBuyTimeInfoList': b['goodsBuyTimeInfoList'], 'goodsFavorableList': b['goodsFavorableList']}


@route('goods/v1/rating/expand.rpc')
def expand_rating(ctx):
    return need_pay(expand_line(ctx, ctx.me)[1])


@route('sso/settlement/v1/expand.rpc')
def expand_settlement(ctx):
    m = ctx.me
    si, l = expand_line(ctx, m)
    st = settle(ctx, m, [l])
    return {'siId': si['siId'], 'siName': si['name'], 'siDesc': '扩容%d个账号' % l['num'], 'dskNum': len(si['dsks']),
            'tip': '扩容账号需单独激活', 'needPay': price(st['needPay'], '应付金额'), 'payDetail': st['detail'],
            'selectCoupons': st['coupon'] is not None, 'buyType': l['buyType'], 'buyTotalQuantity': l['quantity'],
            'couponsAvailableCount': len(st['usable']),
            'couponsApplyInfo': coupon_bean(st['coupon']) if st['coupon'] else None,
            'couponsApplyInfoList': [coupon_bean(c) for c in st['usable']],
            'orderGoodsInfoList': [{'orderPayInfoList': [price(l['total'], time_desc(l))], 'config': l['goodsName'],
                                    'dayNum': l['days'], 'goodsId': l['goodsId'],
                                    'monthNum': l['quantity'] if 'month' in l['buyType'] else 0,
                                    'productId': l['productId'], 'productName': l['productName'],
                                    'totalQuotaNum': l['num'], 'goodsIntroductionList': []}]}


@route('sso/orderCreate/v1/expand.rpc')
def expand_create(ctx):
    m = ctx.me
    si, l = expand_line(ctx, m)
    return {'orderId': create_order(ctx, m, settle(ctx, m, [l]), 'expand', {'siId': si['siId']})['orderId']}


# ---- quick renew ----
def renewable(ctx, m):
    return [(si, k) for si in ctx.s.d['services'] if si['memberId'] == m['memberId'] for k in si['dsks']
            if dsk_status(k) in (2, 3)]


def quick_bean(si, k):
    return {'siId': si['siId'], 'dskName': k['dsk'], 'ntripAccount': k['ntripAccount'], 'name': si['name'],
            'quickRenew': dsk_status(k) == 3 or will_expire(k)}


@route('goods/v1/renewlist.rpc')
def quick_renew_list(ctx):
    m = ctx.me
    st = to_int(ctx.p.get('status'), 0)
    # status 1 = expired (ExpiredFragment), 2 = will expire within 30 days (WillExpireFragment)
    items = [x for x in renewable(ctx, m) if not st or (st == 1 and dsk_status(x[1]) == 3)
             or (st == 2 and dsk_status(x[1]) == 2 and will_expire(x[1])) or st > 2]
    return {'totalCount': len(items), 'result': [quick_bean(si, k) for si, k in page_of(items, ctx)]}


@route('goods/v1/search/renew.rpc')
def quick_renew_search(ctx):
    m = ctx.me
    key = need(ctx, 'searchKey')
    for si, k in renewable(ctx, m):
        if key in (k['dsk'], k['ntripAccount'], k.get('sn')):
            b = quick_bean(si, k)
            return {'result': {'siId': b['siId'], 'dskName': b['dskName'], 'quickRenew': b['quickRenew']}}
    raise Err(E_NOT_FOUND, '未找到该账号')


@route('goods/v1/search/notice.rpc')
def quick_renew_notice(ctx):
    m = ctx.me
    n = sum(1 for si, k in renewable(ctx, m) if quick_bean(si, k)['quickRenew'])
    return {'content': '您有%d个账号即将到期或已过期' % n if n else ''}


# ---- free trial ----
def trial_product(ctx):
    p, g = find_goods(ctx, ctx.p.get('goodsId'), ctx.p.get('productId'))
    if not p.get('trial'):
        raise Err(E_STATE, '该商品不支持试用')
    return p, g


@route('sso/orderTry/v2/info.rpc', 'sso/orderTry/v3/info.rpc', 'sso/orderTry/v4/info.rpc')
def try_info(ctx):
    m = ctx.me
    auth_tick(ctx, m)
    p, g = trial_product(ctx)
    tr = p['trial']
    used = p['productId'] in m.get('trials', [])
    return {'goodsId': g['goodsId'], 'hasObtainCompanyAuth': m['auditStatus'] == 3 and m.get('userType') == 1,
            'hasObtainPersonalAuth': m['auditStatus'] == 3, 'hasObtainRegist': True,
            'personalAuthDesc': '完成个人实名认证', 'companyAuthDesc': '完成企业认证', 'productCode': p['productCode'],
            'productId': p['productId'], 'productInstruction': p.get('profile', ''), 'productName': p['productName'],
            'registDesc': '注册千寻账号', 'tryDesc': '免费试用%d天' % tr['days'], 'tryNum': 0 if used else tr['num'],
            'tryNumDesc': str(tr['num']), 'tryTimeDesc': str(tr['days']),  # the page adds 个 / 天
            'hasRight': not used and m['auditStatus'] == 3, 'tryExpirePrompt': '已领取过试用' if used else '',
            'trySubmitAlert': '确认领取%d天免费试用？' % tr['days'], 'remainSeconds': {'prefix': '', 'seconds': 0},
            'skuAttributes': g['name'], 'tryTimeUnit': '天', 'tryNumUnit': '个',
            'productUrl': product_page(p['productId']), 'coverRange': p.get('coverRange', ''),
            'broadcastFormat': p.get('broadcastFormat', ''), 'broadcastFrequency': p.get('broadcastFrequency', '')}


@route('sso/orderTry/v2/submit.rpc')
def try_submit(ctx):
    m = ctx.me
    auth_tick(ctx, m)
    p, g = trial_product(ctx)
    if p['productId'] in m.get('trials', []):
        raise Err(E_STATE, '您已领取过该商品的试用')
    if m['auditStatus'] != 3:
        raise Err(E_STATE, '请先完成实名认证')
    m.setdefault('trials', []).append(p['productId'])
    si = open_service(ctx, m, {'goodsId': g['goodsId'], 'num': p['trial']['num'], 'days': p['trial']['days']})
    si['name'] += '（试用）'
    return {'submitTip': '试用已开通，请到控制台激活账号'}


# ======================= partner (ambassador) and distributors =======================
def referred(ctx, m):
    return [x for x in ctx.s.d['members'] if x.get('referrerId') == m['memberId']]


def reward_rows(ctx, m):
    """One reward per paid order of a referred member: rate x paid amount."""
    rate = float(ctx.s.d['cms']['amb'].get('royaltyRate', '5').rstrip('%')) / 100.0
    rows = []
    for x in referred(ctx, m):
        for o in ctx.s.d['orders']:
            if o['memberId'] == x['memberId'] and o['status'] in (2, 3) and o['needPay'] > 0:
                pt = parse_time(o['payTime'])
                rows.append({'member': x, 'order': o, 'reward': int(o['needPay'] * rate), 'month': pt.strftime('%Y-%m'),
                             'settled': (now() - pt).days >= 30})
    return rows


def amb_required(m):
    if not m.get('ambAccountStatus'):
        raise Err(E_STATE, '您还不是千寻合伙人')


def reward_info(ctx, m):
    rows = reward_rows(ctx, m)
    paid = sum(r['reward'] for r in rows if r['settled'])
    total = sum(r['reward'] for r in rows)
    return {'totalReward': yuan(total), 'paidReward': yuan(paid), 'pendingReward': yuan(total - paid),
            'profile': ctx.s.d['cms']['amb'].get('royaltyDesc', '') + ctx.s.d['cms']['amb'].get('royaltyRate', '')}


@route('member4app/sso/v1/member/amb/apply.rpc', 'sso/v1/amb/apply.rpc')
def amb_apply(ctx):
    m = ctx.me
    auth_tick(ctx, m)
    if m.get('ambAccountStatus'):
        raise Err(E_STATE, '您已是合伙人')
    if m['auditStatus'] != 3:
        raise Err(E_STATE, '请先完成实名认证')
    check_image(ctx, 'amb')
    m['ambAccountStatus'] = 1
    m['ambType'] = ctx.p.get('ambType') or ctx.p.get('type') or 'ambassador'
    m['ambTime'] = fmt_time(now())
    m.setdefault('referralCode', 'QX%06d' % (m['memberId'] % 1000000))
    if 'member4app' in ctx.path:
        return {'applyDesc': '申请成功，考核期内推荐1位好友付费即可转正', 'applyStatus': 1}
    return '申请成功'


@route('member4app/sso/v1/member/amb/center.rpc')
def amb_center(ctx):
    m = ctx.me
    amb_required(m)
    if m['ambAccountStatus'] == 1 and reward_rows(ctx, m):
        m['ambAccountStatus'] = 2  # first paying referral: becomes a regular partner
    days = (now() - (parse_time(m.get('ambTime')) or now())).days
    return {'ambAccountStatus': m['ambAccountStatus'], 'amsStatusDesc': AMB_DESC[m['ambAccountStatus']],
            'avatarUrl': '', 'amsLevel': 'LV%d' % (1 + len(referred(ctx, m)) // 5),
            'helpDoc': 'https://m.app.example/partner/help', 'mobile': mask_mobile(m.get('mobile')),
            'auditDays': max(0, days)}  # days since joining


@route('rest4app/sso/v1/amb/outline.rpc')
def amb_outline(ctx):
    m = ctx.me
    amb_required(m)
    refs = referred(ctx, m)
    ali = m.get('alipay') or {}
    return {'accountInfo': {'subAccount': len(refs),
                            'subPaidAccount': len({r['member']['memberId'] for r in reward_rows(ctx, m)})},
            'alipayInfo': {'account': mask_email(ali.get('account', '')) if '@' in ali.get('account', '')
                           else mask_mobile(ali.get('account', '')), 'bindStatus': 1 if ali else 0,
                           'needUpgrade': False, 'nickName': ali.get('nickName', '')},
            'rewardInfo': reward_info(ctx, m)}


@route('rest4app/sso/v1/amb/referral.rpc')
def amb_referral(ctx):
    m = ctx.me
    amb_required(m)
    link = invite_link(m)
    return {'referralCode': m['referralCode'], 'referralQRCode': link}


@route('rest4app/sso/v1/amb/reward.rpc')
def amb_reward(ctx):
    m = ctx.me
    amb_required(m)
    year = ctx.p.get('year') or str(now().year)
    rows = [r for r in reward_rows(ctx, m) if r['month'].startswith(year)]

    def part(settled):
        months = {}
        for r in rows:
            if r['settled'] == settled:
                months[r['month']] = months.get(r['month'], 0) + r['reward']
        return {'total': yuan(sum(months.values())),
                'list': [{'month': k, 'amount': yuan(v), 'freeze': m['ambAccountStatus'] == 3}
                         for k, v in sorted(months.items(), reverse=True)]}
    return {'rewardInfo': reward_info(ctx, m), 'paid': part(True), 'unPaid': part(False)}


def reward_order_rows(ctx, rows):
    return [{'mobile': mask_mobile(r['member'].get('mobile')),
             'productNames': '、'.join(l['productName'] for l in r['order']['lines']),
             'payTime': r['order']['payTime'], 'payAmount': yuan(r['order']['needPay']), 'rewardAmount': yuan(r['reward']),
             # rewardOrderStatus is the order's: 1 paid, 2 refunding, 3 refunded (rewards come from paid orders)
             'rewardOrderType': 1, 'rewardOrderStatus': 1} for r in rows]


@route('rest4app/sso/v1/amb/orders.rpc')
def amb_orders(ctx):
    m = ctx.me
    amb_required(m)
    rows = reward_rows(ctx, m)
    return {'pageList': {'data': reward_order_rows(ctx, page_of(rows, ctx)), 'items': len(rows)},
            'rewardInfo': reward_info(ctx, m)}


@route('rest4app/sso/v1/amb/bill/list')
def amb_bills(ctx):
    m = ctx.me
    amb_required(m)
    months = {}
    for r in reward_rows(ctx, m):
        months.setdefault(r['month'], []).append(r)
    bills = [{'billNo': 'BL%s%06d' % (k.replace('-', ''), m['memberId'] % 1000000), 'year': k[:4], 'month': k[5:],
              'commissionStatus': '已结算' if all(r['settled'] for r in v) else '待结算',
              'totalCashbackAmount': yuan(sum(r['reward'] for r in v))} for k, v in sorted(months.items(), reverse=True)]
    return {'data': page_of(bills, ctx), 'items': len(bills)}


@route('rest4app/sso/v1/amb/bill/detail.rpc')
def amb_bill_detail(ctx):
    m = ctx.me
    amb_required(m)
    no = need(ctx, 'billNo')
    rows = [r for r in reward_rows(ctx, m) if no.startswith('BL' + r['month'].replace('-', ''))]
    return {'pageList': {'data': reward_order_rows(ctx, page_of(rows, ctx)), 'items': len(rows)},
            'rewardInfo': {'affiliateName': m.get('realName') or m['userName']}}


@route('rest4app/sso/v1/amb/affiliate/orders')
def amb_affiliate_orders(ctx):
    m = ctx.me
    amb_required(m)
    uid = ctx.p.get('affiliateUserId')
    rows = [r for r in reward_rows(ctx, m) if not uid or str(r['member']['memberId']) == uid]
    name = rows[0]['member']['userName'] if rows else ''
    return {'pageList': {'data': reward_order_rows(ctx, page_of(rows, ctx)), 'items': len(rows)},
            'rewardInfo': {'affiliateName': name, 'totalReward': sum(r['reward'] for r in rows) / 100.0}}


@route('rest4app/sso/v1/amb/{type}/relateclient.rpc')
def amb_clients(ctx, type):
    m = ctx.me
    amb_required(m)
    refs = referred(ctx, m)
    rows = reward_rows(ctx, m)
    data = [{'userId': x['memberId'], 'mobile': mask_mobile(x.get('mobile')), 'registTime': x.get('registTime', ''),
             'relationTime': x.get('relationTime', x.get('registTime', '')),
             'payAmount': yuan(sum(r['order']['needPay'] for r in rows if r['member'] is x)),
             'rewardAmount': yuan(sum(r['reward'] for r in rows if r['member'] is x))} for x in refs
            if type != 'subPaidAccount' or any(r['member'] is x for r in rows)]
    return {'accountInfo': {'subAccount': len(refs), 'subPaidAccount': len({r['member']['memberId'] for r in rows})},
            'pageList': {'data': page_of(data, ctx), 'items': len(data)}}


@route('member4app/sso/v1/member/amb/type.rpc', 'member4app/sso/v1/member/amb/type/image.rpc')
def amb_types(ctx):
    m = ctx.maybe_me() if 'image' in ctx.path else ctx.me
    out = []
    for t in ctx.s.d['ambTypes']:
        mine = m is not None and m.get('ambType') == t['ambType']
        out.append({'ambType': t['ambType'], 'image': t['image'],
                    'totalAccount': str(len(referred(ctx, m))) if mine else '0',
                    'totalReward': reward_info(ctx, m)['totalReward'] if mine else '0.00', 'jumpUrl': t['jumpUrl']})
    return {'ambList': out}


@route('rest4app/sso/v1/amb/bind/pay/create.rpc', 'member4app/sso/v1/member/amb/create')
def amb_bind_alipay(ctx):
    m = ctx.me
    amb_required(m)
    account = (ctx.p.get('alipayNo') or ctx.p.get('account') or '').strip()
    if 'authCode' in ctx.p and not account:
        account = 'alipay_' + ctx.p['authCode'][-6:]
    if not account:
        raise Err(E_PARAM, '支付宝账号不能为空')
    if ctx.p.get('captcha'):
        check_sms(ctx, m.get('mobile'), ctx.p['captcha'])
    m['alipay'] = {'account': account, 'nickName': ctx.p.get('nickName', ''), 'time': fmt_time(now())}
    return '绑定成功' if 'member4app' in ctx.path else {'account': account}


@route('member4app/sso/v1/member/amb/unbind')
def amb_unbind_alipay(ctx):
    m = ctx.me
    if not m.pop('alipay', None):
        raise Err(E_STATE, '未绑定支付宝账号')
    return '解绑成功'


@route('sso/invited/rule.rpc')
def invite_rule(ctx):
    return {'rule': ctx.s.d['config'].get('inviteRule', '')}


@route('sso/invited/list.rpc')
def invite_list(ctx):
    m = ctx.me
    refs = referred(ctx, m)
    return {'inviteList': [{'row': i + 1, 'inviteeName': mask_mobile(x.get('mobile')) or x['userName'],
                            'gmtCreate': x.get('registTime', '')} for i, x in enumerate(page_of(refs, ctx))]}


# ======================= messages, news, help, search =======================
def my_messages(ctx, m):
    return [x for x in reversed(ctx.s.d['messages']) if x.get('memberId') in (0, m['memberId'])]


@route('sso/message/list.rpc')
def message_list(ctx):
    m = ctx.me
    tt = ctx.p.get('templateTypeId') or ''
    st = ctx.p.get('status') or ''
    items = [x for x in my_messages(ctx, m) if (tt in ('', '0') or str(x['templateTypeId']) == tt)  # 0: every type
             and (st in ('', '0') or (st == '1') == (m['memberId'] not in x.get('readBy', [])))]
    return {'list': [{'msgId': x['msgId'], 'msgTitle': x['msgTitle'], 'msgText': x['msgText'],
                      'templateType': x['templateType'], 'sendTime': x['sendTime'], 'detailUrl': x.get('detailUrl', '')}
                     for x in page_of(items, ctx)], 'count': len(items)}


@route('sso/message/read.rpc')
def message_read(ctx):
    m = ctx.me
    mid = ctx.p.get('msgId') or ''
    hit = 0
    for x in my_messages(ctx, m):
        if not mid or x['msgId'] == mid:
            if m['memberId'] not in x.setdefault('readBy', []):
                x['readBy'].append(m['memberId'])
            hit += 1
    if mid and not hit:
        raise Err(E_NOT_FOUND, '消息不存在')
    return None


@route('sso/message/v1/unreadCount.rpc')
def message_unread(ctx):
    return {'count': unread_messages(ctx, ctx.me)}


@route('sso/message/templateType.rpc')
def message_types(ctx):
    return {'list': ctx.s.d['templateTypes']}


@route('news/list.rpc')
def news_list(ctx):
    items = sorted(ctx.s.d['news'], key=lambda x: x['date'], reverse=True)
    return {'list': page_of(items, ctx)}


@route('notice/v1/list.rpc')
def notice_list(ctx):
    m = ctx.maybe_me()
    items = sorted(ctx.s.d['notices'], key=lambda x: x['date'], reverse=True)
    return {'list': [dict(x, hasRead=bool(m) and m['memberId'] in x.get('readBy', [])) for x in page_of(items, ctx)],
            'totalCount': len(items)}


@route('help/v1/videos.rpc')
def help_videos(ctx):
    return {'list': ctx.s.d['videos']}


@route('help/v1/materials.rpc')
def help_materials(ctx):
    items = sorted(ctx.s.d['materials'], key=lambda x: x['date'], reverse=True)
    return {'list': [{'title': x['title'], 'date': x['date'], 'jumpUrl': x['jumpUrl']} for x in page_of(items, ctx)],
            'totalCount': len(items)}


@route('v1/qas.rpc')
def qas(ctx):
    p, _ = find_goods(ctx, ctx.p.get('goodsId'), ctx.p.get('productId'))
    return {'list': p.get('qaList', [])}


@route('search/v1/hotKeys.rpc')
def hot_keys(ctx):
    counts = ctx.s.d.setdefault('searchCounts', {})
    keys = sorted(ctx.s.d['hotKeys'], key=lambda k: -counts.get(k, 0))
    return {'hotKeys': keys[:10]}


def search_pool(ctx):
    return [p['productName'] for p in ctx.s.d['products']] + [x['title'] for x in ctx.s.d['materials']]


@route('search/v1/associativeKeys.rpc')
def associative_keys(ctx):
    key = (ctx.p.get('searchKey') or '').strip().lower()
    return {'associativeKeys': [t for t in search_pool(ctx) if key and key in t.lower()][:10]}


def count_search(ctx):
    key = (ctx.p.get('searchKey') or '').strip()
    if key:
        c = ctx.s.d.setdefault('searchCounts', {})
        c[key] = c.get(key, 0) + 1
    return key.lower()


@route('search/v1/materialSearch.rpc')
def material_search(ctx):
    key = count_search(ctx)
    items = [x for x in ctx.s.d['materials'] if key in x['title'].lower() or key in x.get('summary', '').lower()]
    return {'list': [{'title': x['title'], 'jumpUrl': x['jumpUrl']} for x in page_of(items, ctx)],
            'totalCount': len(items)}


@route('search/v1/productSearch.rpc')
def product_search(ctx):
    key = count_search(ctx)
    items = [p for p in ctx.s.d['products'] if key in p['productName'].lower() or key in p.get('profile', '').lower()]
    return {'list': [product_list_item(p) for p in page_of(items, ctx)], 'totalCount': len(items)}


# ======================= feedback and work orders =======================
@route('sso/member/v1/feedback.rpc')
def feedback(ctx):
    m = ctx.maybe_me()
    content = need(ctx, 'content')
    if len(content) > 500:
        raise Err(E_PARAM, '内容最多500字')
    try:
        images = json.loads(ctx.p.get('imageUrls') or '[]')
    except ValueError:
        raise Err(E_PARAM, '图片参数格式错误')
    ctx.s.d.setdefault('feedbacks', []).append({'memberId': m['memberId'] if m else 0, 'type': ctx.p.get('type', ''),
                                                'title': ctx.p.get('title', ''), 'content': content, 'images': images,
                                                'time': fmt_time(now())})
    log('[feedback] %s' % content[:40])
    return '感谢您的反馈'


@route('sso/feedback/findnow')
def wo_options(ctx):
    return ctx.s.d['workOrderOptions']


@route('sso/feedback/sdk')
def wo_sdk(ctx):
    return ctx.s.d['workOrderSdk']


@route('sso/feedback/devices')
def wo_devices(ctx):
    return ctx.s.d['workOrderDevices']


@route('sso/feedback/create.rpc')
def wo_create(ctx):
    """A new order is in progress: status 3 (the app's statuses: 2 waiting, 3 in progress, 4 answered, -1 confirmed)."""
    m = ctx.me
    try:
        fields = json.loads(need(ctx, 'fields'))
    except ValueError:
        raise Err(E_PARAM, '工单内容格式错误')
    if not isinstance(fields, list) or not fields:
        raise Err(E_PARAM, '工单内容不能为空')
    for f in fields:
        if f.get('value') in (None, '', []) and f.get('key') not in ('attach', 'email'):
            raise Err(E_PARAM, '%s不能为空' % (f.get('field') or f.get('key')))
    n = now()
    wo = {'workOrderNo': 'WO%s%03d' % (n.strftime('%Y%m%d%H%M%S'), ctx.s.new_id() % 1000), 'memberId': m['memberId'],
          'time': fmt_time(n), 'status': 3, 'fields': fields, 'isRead': 1,
          'serviceType': next((str(f['value']) for f in fields if f.get('key') in ('questionType', 'serviceType')), '咨询'),
          'memos': [{'content': '工单已提交，客服将尽快处理', 'gmtCreate': fmt_time(n)}]}
    ctx.s.d['workOrders'].append(wo)
    log('[workorder] %s created by %s' % (wo['workOrderNo'], m['userName']))
    return wo['workOrderNo']


def wo_tick(ctx, wo):
    """Support answers an order after config.workOrderAnswerSeconds."""
    age = (now() - parse_time(wo['time'])).total_seconds()
    if wo['status'] == 3 and age >= ctx.s.d['config'].get('workOrderAnswerSeconds', 600):
        wo['status'] = 4
        wo['isRead'] = 2
        wo['memos'].append({'content': '问题已处理，如仍有疑问请继续反馈', 'gmtCreate': fmt_time(now())})


def my_work_orders(ctx, m):
    out = [w for w in reversed(ctx.s.d['workOrders']) if w['memberId'] == m['memberId']]
    for w in out:
        wo_tick(ctx, w)
    return out


@route('sso/feedback/list.rpc')
def wo_list(ctx):
    m = ctx.me
    st = to_int(ctx.p.get('status'), 0)
    items = [w for w in my_work_orders(ctx, m) if not st or w['status'] == st]
    return {'list': [{'workOrderNo': w['workOrderNo'], 'serviceType': w['serviceType'], 'workOrderTime': w['time'],
                      'workOrderStatus': w['status'], 'isRead': w['isRead']} for w in page_of(items, ctx)],
            'count': len(items)}


def get_wo(ctx, m):
    no = need(ctx, 'workOrderNo')
    for w in my_work_orders(ctx, m):
        if w['workOrderNo'] == no:
            return w
    raise Err(E_NOT_FOUND, '工单不存在')


@route('sso/feedback/detail.rpc')
def wo_detail(ctx):
    m = ctx.me
    w = get_wo(ctx, m)
    w['isRead'] = 1
    contact = ('contactName', 'userName', 'mobile', 'email', 'contact')
    attach = [v for f in w['fields'] if isinstance(f.get('value'), list) for v in f['value']]
    opts = ctx.s.d['workOrderOptions']
    # a picked option answers the words the person picked (the desc the form showed for its value)
    words = lambda f: next((o['desc'] for o in opts.get(f.get('key'), []) if o['value'] == str(f.get('value'))),
                           str(f.get('value', '')))
    return {'workOrderNo': w['workOrderNo'], 'workOrderTime': w['time'], 'workOrderStatus': w['status'],
            'serviceType': w['serviceType'], 'uploadMaxRight': len(attach) < 5, 'memos': w['memos'],
            'fields': [{'field': f.get('field', ''), 'value': words(f)} for f in w['fields']
                       if f.get('key') not in contact + ('workOrderType',) and not isinstance(f.get('value'), list)],
            'contactInfo': [{'field': f.get('field', ''), 'value': str(f.get('value', ''))} for f in w['fields']
                            if f.get('key') in contact],
            'attach': {'value': [{'attachName': a.get('attachName', ''), 'attachUrl': a.get('attachUrl', ''),
                                  'attachSource': a.get('attachSource', '')} for a in attach if isinstance(a, dict)]}}


@route('sso/feedback/close.rpc')
def wo_close(ctx):
    m = ctx.me
    w = get_wo(ctx, m)
    if w['status'] == -1:
        raise Err(E_STATE, '工单已关闭')
    w['status'] = -1
    w['memos'].append({'content': '用户已确认关闭工单', 'gmtCreate': fmt_time(now())})
    return '工单已关闭'


@route('sso/feedback/unread.rpc')
def wo_unread(ctx):
    m = ctx.me
    ws = my_work_orders(ctx, m)
    return {'DONE': sum(1 for w in ws if w['status'] == 4 and w['isRead'] == 2),
            'DOING': sum(1 for w in ws if w['status'] == 3), 'WAITING': sum(1 for w in ws if w['status'] == 2),
            'CLOSE': sum(1 for w in ws if w['status'] == -1)}


# ======================= misc: IM, scan, voice code, dashboard =======================
@route('sso/im/v1/config.rpc')
def im_config(ctx):
    m = ctx.me
    return {'uname': m.get('realName') or m['userName'], 'tel': m.get('mobile', ''), 'email': m.get('email', ''),
            'params': json.dumps({'memberId': m['memberId'], 'configKey': ctx.p.get('configKey', '')})}


@route('sso/scan/v1/auth.rpc')
def scan_auth(ctx):
    m = ctx.me
    content = need(ctx, 'content')
    ctx.s.d.setdefault('scanLogins', []).append({'memberId': m['memberId'], 'content': content,
                                                 'type': ctx.p.get('type', ''), 'time': fmt_time(now())})
    return {'type': ctx.p.get('type', 'login'), 'content': '已在其他设备确认登录'}


@route('register/captcha/voice.rpc', 'login/captcha/voice.rpc', 'pwd/captcha/voice.rpc', 'sso/securitySet/voice.rpc')
def voice_code(ctx):
    """The code read out by a voice call: same code store as the SMS."""
    if ctx.path.startswith('pwd/'):
        target = pick_receiver(reset_member(ctx)[0], 'phone')
    elif ctx.path.startswith('sso/'):
        # the new-phone page sends the typed number; the old-phone check its own, masked one
        target = (ctx.p.get('mobile') or '').strip()
        if not target or '*' in target:
            target = ctx.me.get('mobile')
    else:
        target = need(ctx, 'mobile')
        if not valid_mobile(target):
            raise Err(E_PARAM, '请输入正确的手机号')
    send_sms(ctx, target, 'voice')
    return '请注意接听语音来电'


@route('dashboard/v2/dashboard.rpc', 'dashboard/v3/dashboard.rpc')
def dashboard(ctx):
    m = ctx.maybe_me()
    d = copy.deepcopy(ctx.s.d['dashboard'])
    d['productSaleModule'] = {'title': '热门服务', 'category': 'VIRTUAL', 'more': None, 'productList': [
        {'canBuy': True, 'imageUrl': p.get('imageUrl', ''), 'jumpUrl': product_list_item(p)['jumpUrl'],
         'jumpInfo': {'jumpPath': product_list_item(p)['jumpUrl'], 'params': []},
         'priceInfo': {'marketPrice': price(fen(p.get('marketPrice', 0))),
                       'realPrice': product_list_item(p)['realPrice']},
         'productName': p['productName'], 'saleTagImageUrl': '', 'showContent': p.get('profile', '')}
        for p in ctx.s.d['products'] if is_service(p)]}
    if 'v3' in ctx.path and m:
        ks = [k for si in ctx.s.d['services'] if si['memberId'] == m['memberId'] for k in si['dsks']]
        d['consoleModule'] = {'expired': sum(1 for k in ks if dsk_status(k) == 3),
                              'unActivated': sum(1 for k in ks if dsk_status(k) == 1),
                              'inService': sum(1 for k in ks if dsk_status(k) == 2),
                              'willExpire': sum(1 for k in ks if will_expire(k)), 'showConsole': bool(ks),
                              'bannerModule': None}
    return d


# ======================= HTTP =======================
STATE = None


def parse_multipart(body, ctype):
    """(text fields, [(filename, content type, bytes)]) of a multipart/form-data body."""
    msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
        b'Content-Type: ' + ctype.encode('latin-1') + b'\r\n\r\n' + body)
    fields, files = {}, []
    for part in msg.iter_parts():
        name = part.get_param('name', header='content-disposition')
        filename = part.get_filename()
        data = part.get_payload(decode=True) or b''
        if filename is not None:
            files.append((filename, part.get_content_type(), data))
        elif name:
            fields[name] = data.decode('utf-8', 'replace')
    return fields, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    server_version = 'qx-stub/1.0'

    def log_message(self, fmt, *args):
        pass

    def do_GET(self):
        self.handle_any()

    do_POST = do_PUT = do_DELETE = do_GET

    def client_key(self):
        ua = self.headers.get('User-Agent', '')
        m = re.search(r'udid/(\S+)', ua)
        return m.group(1) if m else self.client_address[0]

    def read_chunked(self):
        body = b''
        while True:
            size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
            if size == 0:
                while self.rfile.readline().strip():  # trailers up to the blank line
                    pass
                return body
            body += self.rfile.read(size)
            self.rfile.readline()

    def send(self, status, body, ctype='application/json;charset=UTF-8'):
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_any(self):
        url = urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(url.path).strip().strip('/')
        if 'chunked' in self.headers.get('Transfer-Encoding', '').lower():
            body = self.read_chunked()  # OkHttp streams a body of unknown length (e.g. multipart)
        else:
            length = int(self.headers.get('Content-Length') or 0)
            body = self.rfile.read(length) if length else b''
        params = {k: v[-1] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        ctype = self.headers.get('Content-Type', '')
        files, js = [], None
        try:
            if 'multipart/form-data' in ctype:
                fields, files = parse_multipart(body, ctype)
                params.update(fields)
            elif 'json' in ctype and body:
                js = json.loads(body.decode('utf-8'))
            elif body:
                params.update({k: v[-1] for k, v in urllib.parse.parse_qs(body.decode('utf-8'),
                                                                           keep_blank_values=True).items()})
        except (ValueError, UnicodeDecodeError):
            return self.send(400, b'{"code":400,"msg":"bad request","data":null}')
        if path.startswith('uploads/') and path[8:] in UPLOADS:
            t, data = UPLOADS[path[8:]]
            return self.send(200, data, t)
        if path.startswith('img/'):
            with STATE.lock:
                if path not in IMAGES and path in image_paths(STATE.d):
                    IMAGES[path] = placeholder_png(path)
            if path in IMAGES:
                return self.send(200, IMAGES[path], 'image/png')
        if path == HOT_PATCH['path']:
            return self.send(200, HOT_PATCH['zip'], 'application/zip')
        fn, kw = ROUTES.get(path), {}
        if fn is None:
            for rx, f in PATTERNS:
                mt = rx.match(path)
                if mt:
                    fn, kw = f, mt.groupdict()
                    break
        if fn is None:
            log('[404] %s %s' % (self.command, path))
            return self.send(404, json.dumps({'code': 404, 'msg': '接口不存在: ' + path, 'data': None},
                                             ensure_ascii=False).encode('utf-8'))
        ctx = Ctx(STATE, self.command, path, params, files, self.client_key())
        ctx.json = js
        with STATE.lock:
            try:
                feed = {'code': 200, 'msg': 'success', 'data': fn(ctx, **kw)}
            except Err as e:
                feed = {'code': e.code, 'msg': e.msg, 'data': None}
            except Exception as e:  # a bug here is a system error for the app
                import traceback
                traceback.print_exc()
                feed = {'code': 500, 'msg': '系统繁忙: %s' % e, 'data': None}
        log('%s %s -> %s %s' % (self.command, path, feed['code'], '' if feed['code'] == 200 else feed['msg']))
        self.send(200, json.dumps(feed, ensure_ascii=False).encode('utf-8'))


def make_cert(out, bind='127.0.0.1'):
    """Self-signed certificate for the app's host names, a PKCS12 trust store for the JVM and
    the hosts file; returns (cert, key)."""
    os.makedirs(out, exist_ok=True)
    cert, key = os.path.join(out, 'cert.pem'), os.path.join(out, 'key.pem')
    san = ','.join('DNS:' + h for h in HOSTS) + ',IP:' + bind
    subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-sha256', '-days', '30',
                    '-subj', '/CN=' + HOSTS[0], '-addext', 'subjectAltName=' + san,
                    '-addext', 'basicConstraints=critical,CA:TRUE',
                    '-keyout', key, '-out', cert], check=True, capture_output=True)
    store = os.path.join(out, 'truststore.p12')
    if os.path.exists(store):
        os.remove(store)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'qx-stub', '-file', cert, '-storetype', 'PKCS12',
                    '-keystore', store, '-storepass', TRUSTSTORE_PASSWORD], check=True, capture_output=True)
    with open(os.path.join(out, 'truststore.password'), 'w') as f:
        f.write(TRUSTSTORE_PASSWORD + '\n')
    with open(os.path.join(out, 'hosts'), 'w') as f:
        f.write('# JVM hosts file (-Djdk.net.hosts.file) written by stubs/server/server.py\n')
        for h in HOSTS:
            f.write('%s %s\n' % (bind, h))
    with open(os.path.join(out, 'jvm.args'), 'w') as f:
        f.write('-Djdk.net.hosts.file=%s -Djavax.net.ssl.trustStore=%s -Djavax.net.ssl.trustStorePassword=%s '
                '-Djavax.net.ssl.trustStoreType=PKCS12 -Dstub.codes=%s\n'
                % (os.path.abspath(os.path.join(out, 'hosts')), os.path.abspath(store), TRUSTSTORE_PASSWORD,
                   os.path.abspath(os.path.join(out, 'codes.txt'))))
    return cert, key


def main():
    global STATE, CODES_FILE
    ap = argparse.ArgumentParser(description='Stand-in REST server for the app (see the file header).')
    ap.add_argument('--port', type=int, default=443, help='HTTPS port (default 443, what the app uses)')
    ap.add_argument('--bind', default='127.0.0.1')
    ap.add_argument('--out', default='target/stub-server', help='where cert, trust store, hosts, jvm.args go')
    ap.add_argument('--data', default=os.path.join(HERE, 'data.json'), help='seed data')
    a = ap.parse_args()
    STATE = State(a.data)
    cert, key = make_cert(a.out, a.bind)
    httpd = ThreadingHTTPServer((a.bind, a.port), Handler)
    sc = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    sc.load_cert_chain(cert, key)
    httpd.socket = sc.wrap_socket(httpd.socket, server_side=True)
    out = os.path.abspath(a.out)
    CODES_FILE = os.path.join(out, 'codes.txt')
    open(CODES_FILE, 'w').close()
    log('qx stub server on https://%s:%d (hosts: %s)' % (a.bind, httpd.server_address[1], ', '.join(HOSTS)))
    log('JVM options: ' + open(os.path.join(out, 'jvm.args')).read().strip())
    print('STUB_PORT=%d' % httpd.server_address[1], flush=True)
    print('STUB_OUT=%s' % out, flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
